/*
 * Handles every clickable row of the About screen with one listener class. The fragment and a kind
 * number are fixed at construction, and onClick switches on kind to go back, open a browser page,
 * start another activity, open an agreement page or show a toast. Each case returns at once, so
 * only one action runs per click.
 */
package pages;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.common.AppUtils;

import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.about.AboutFragment;
import com.cyrorio.cyravia.ui.debug.DevTestActivity;
import com.cyrorio.cyravia.ui.mine.HelpFeedbackActivity;

/**
 * Rows of the About screen: 0 back, 1 ICP filing (opens the filing site), 2 help and feedback,
 * 3 user agreement, 4 privacy policy, 5 membership agreement, 6 check for updates, 7 the hidden
 * test row (DevTest).
 */
public final class AboutRowClickListener implements View.OnClickListener {
    public final AboutFragment fragment;
    public final int kind;

    public AboutRowClickListener(AboutFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // Goes through the dispatcher rather than finishing the activity, so any
                // registered back callbacks get the press first.
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                try {
                    fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://beian.miit.gov.cn/")));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(fragment.requireContext(), R.string.about_no_browser, Toast.LENGTH_SHORT).show();
                }
                return;
            case 2:
                fragment.startActivity(new Intent(fragment.requireContext(), HelpFeedbackActivity.class));
                return;
            case 3:
                fragment.startActivity(AppUtils.createAgreementIntent(fragment.requireContext(), "user"));
                return;
            case 4:
                fragment.startActivity(AppUtils.createAgreementIntent(fragment.requireContext(), "privacy"));
                return;
            case 5:
                fragment.startActivity(AppUtils.createAgreementIntent(fragment.requireContext(), "membership"));
                return;
            case 6:
                // Only shows the up-to-date toast; no version is checked here.
                Toast.makeText(fragment.requireContext(), R.string.about_latest_version, Toast.LENGTH_SHORT).show();
                return;
            default:
                // Reached by kind 7 and by any other kind not listed above.
                fragment.startActivity(new Intent(fragment.requireContext(), DevTestActivity.class));
        }
    }
}
