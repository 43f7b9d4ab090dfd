package pages;

import android.view.View;
import android.webkit.WebView;

import com.cyrorio.cyravia.ui.about.AgreementFragment;

/** Clicks of the agreement page: 0 the app-bar back button, 1 the error view (reloads the page). */
public final class AgreementRowClickListener implements View.OnClickListener {
    public final AgreementFragment fragment;
    public final int kind;

    public AgreementRowClickListener(AgreementFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        } else if (fragment.binding != null) {
            ((WebView) fragment.binding.wvAgreement).reload();
        }
    }
}
