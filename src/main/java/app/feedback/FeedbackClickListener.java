/*
 * Click handler for the feedback list screen whose behaviour is fixed by an action code given at
 * construction: 0 runs the activity's back handling, 1 opens the manual page in WebPageActivity,
 * and any other value opens FeedbackActivity.
 */
package app.feedback;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.common.WebPageActivity;
import com.cyrorio.cyravia.ui.feedback.FeedbackActivity;
import com.cyrorio.cyravia.ui.feedback.FeedbackListFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackClickListener implements View.OnClickListener {
    public final int action;
    public final FeedbackListFragment fragment;

    public FeedbackClickListener(FeedbackListFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Going through OnBackPressedDispatcher lets any registered back callbacks run
                // before the default back behaviour.
                this.fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                Context context = this.fragment.requireContext();
                String string = this.fragment.getString(R.string.feedback_action_manual);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // The manual page address travels as the url extra and the localised
                // feedback_action_manual text as the title extra; requireContext and getString
                // throw if the fragment is no longer attached.
                Intent putExtra = new Intent(context, WebPageActivity.class).putExtra("url", "https://api.vendor.example/stock/manual.html").putExtra("title", string);
                Intrinsics.checkNotNullExpressionValue(putExtra, "putExtra(...)");
                this.fragment.startActivity(putExtra);
                return;
            default:
                Context context2 = this.fragment.requireContext();
                this.fragment.startActivity(new Intent(context2, FeedbackActivity.class));
                return;
        }
    }
}
