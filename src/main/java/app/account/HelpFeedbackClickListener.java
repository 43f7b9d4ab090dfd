/*
 * Handles clicks on the help-and-feedback screen; each row gets its own instance, told apart by
 * the action code. Code 0 goes back through the activity's back dispatcher. Code 1 opens the
 * feedback list for a logged-in session and otherwise hands a login intent to the fragment's
 * launcher. Code 2 calls DbUtil.openSupport. Codes 3 to 5 and any other code pass a tutorial id to
 * the fragment's onEntryChosen.
 */
package app.account;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.data.SessionStore;
import app.shared.DbUtil;
import kotlin.jvm.internal.Intrinsics;

import com.cyrorio.cyravia.ui.feedback.FeedbackListActivity;
import com.cyrorio.cyravia.ui.login.LoginActivity;
import com.cyrorio.cyravia.ui.mine.HelpFeedbackFragment;
import com.cyrorio.cyravia.ui.tutorial.TutorialId;

public final class HelpFeedbackClickListener implements View.OnClickListener {
    public final int action;
    public final HelpFeedbackFragment fragment;

    public HelpFeedbackClickListener(HelpFeedbackFragment helpFeedbackFragment, int i) {
        this.action = i;
        this.fragment = helpFeedbackFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        HelpFeedbackFragment helpFeedbackFragment = this.fragment;
        switch (action) {
            case 0:
                helpFeedbackFragment.P().getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                // The session comes from the fragment's viewModelFactory field. If that field is
                // still null, a Kotlin uninitialized-property exception naming session is thrown
                // instead of a plain NullPointerException.
                SessionStore sessionStore = helpFeedbackFragment.viewModelFactory;
                if (sessionStore == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("session");
                    throw null;
                }
                if (sessionStore.isLoggedIn()) {
                    Context context = this.fragment.requireContext();
                    helpFeedbackFragment.startActivity(new Intent(context, FeedbackListActivity.class));
                    return;
                }
                // For a user who is not logged in, the login intent goes to the fragment's
                // resultLauncher rather than to startActivity.
                F0.t_2 launcher = helpFeedbackFragment.resultLauncher;
                int i2 = LoginActivity.DEFAULT_VALUE;
                Context context2 = this.fragment.requireContext();
                launcher.a(new Intent(context2, LoginActivity.class));
                return;
            case 2:
                DbUtil.openSupport(this.fragment.requireContext());
                return;
            case 3:
                helpFeedbackFragment.onEntryChosen(TutorialId.SCAN_IN);
                return;
            case 4:
                helpFeedbackFragment.onEntryChosen(TutorialId.STOCK_ADJUST);
                return;
            case 5:
                helpFeedbackFragment.onEntryChosen(TutorialId.SHELF_BATCH_ADD);
                return;
            // The default branch covers code 6 and any other code, so an unexpected action still
            // opens the low-stock tutorial.
            default:
                helpFeedbackFragment.onEntryChosen(TutorialId.LOW_STOCK_SETTING);
                return;
        }
    }
}
