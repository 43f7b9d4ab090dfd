/*
 * Dispatches clicks on the Mine screen's rows by an action code fixed at construction, so one
 * listener class serves every row. Most codes start an activity from the fragment's context. Codes
 * 4 and 11 first check the session and send a logged-out user to LoginActivity. Code 6 runs a
 * throttled manual sync and spins the clicked view. Codes 8 and 9 hand a ManageActivityLauncher to
 * the fragment's pickerCallback. Code 11 then offers an export type picker. Codes 0 and 7 act
 * alike, as do 1 and 2.
 */
package app.account;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import app.account2.CloudAccountState;
import app.context.ToneHolder;
import app.data.SessionStore;
import app.hilt.util.StockDialogs;
import app.media.SelectionMode;
import app.printing.DispatchLambda;
import app.stock.export.ExportType;
import app.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.about.AboutActivity;
import com.cyrorio.cyravia.ui.commerce.MembershipActivity;
import com.cyrorio.cyravia.ui.inventory.ArchivedProductsActivity;
import com.cyrorio.cyravia.ui.login.LoginActivity;
import com.cyrorio.cyravia.ui.mine.HelpFeedbackActivity;
import com.cyrorio.cyravia.ui.mine.MineFragment;
import com.cyrorio.cyravia.ui.settings.SettingsActivity;

import java.util.List;

public final class MineOptionClickListener implements View.OnClickListener {
    public final int action;
    public final MineFragment fragment;

    public MineOptionClickListener(MineFragment mineFragment, int i) {
        this.action = i;
        this.fragment = mineFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        MineFragment mineFragment = this.fragment;
        switch (action) {
            case 0:
                int i = MembershipActivity.DEFAULT_VALUE;
                mineFragment.startActivity(StockDialogs.membershipIntent(this.fragment.requireContext()));
                return;
            case 1:
            // Codes 1 and 2 fall through to one call, so those two rows behave the same.
            case 2:
                mineFragment.navigateToSecurityOrLogin();
                return;
            case 3:
                int i2 = HelpFeedbackActivity.REQUEST_NONE;
                Context context = this.fragment.requireContext();
                mineFragment.startActivity(new Intent(context, HelpFeedbackActivity.class));
                return;
            case 4:
                SessionStore sessionStore = mineFragment.session;
                if (sessionStore == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("session");
                    throw null;
                }
                // A logged-in user's click does nothing here. MineUiUpdater installs this listener
                // with code 4 on rowB and makes that row unclickable once authenticated.
                if (!sessionStore.isLoggedIn()) {
                    int i3 = LoginActivity.DEFAULT_VALUE;
                    Context context2 = this.fragment.requireContext();
                    mineFragment.startActivity(new Intent(context2, LoginActivity.class));
                    return;
                }
                return;
            case 5:
                int i4 = AboutActivity.DEFAULT_MODE;
                Context context3 = this.fragment.requireContext();
                mineFragment.startActivity(new Intent(context3, AboutActivity.class));
                return;
            case 6:
                // Manual sync is throttled to once every five seconds
                ToneHolder toneHolder = mineFragment.launcherHelper;
                // elapsedRealtime is monotonic, so changing the wall clock cannot reopen or block
                // the window. The last accepted time lives in the fragment's launcherHelper, which
                // all listeners on that fragment share. Example: last=10000 and now=14000 give a
                // gap of 4000, under 5000, so the click is ignored; now=15000 is accepted.
                long jElapsedRealtime = SystemClock.elapsedRealtime();
                Long l = (Long) toneHolder.value;
                if (l == null || jElapsedRealtime - l.longValue() >= 5000) {
                    toneHolder.value = jElapsedRealtime;
                    Intrinsics.checkNotNull(view);
                    // Any running spin is cancelled and rotation reset to 0 before animating to
                    // 360, so each accepted click turns the view one full circle from the same
                    // start. DelayedViewAction code 0 sets rotation back to 0 at the end.
                    view.animate().cancel();
                    view.setRotation(0.0f);
                    view.animate().rotation(360.0f).setDuration(1000L).setInterpolator(new DecelerateInterpolator()).withEndAction(new DelayedViewAction(0, view)).start();
                    // The sync request and the short toast only happen for an accepted click; a
                    // rejected click gives no feedback.
                    mineFragment.getViewModel().syncScheduler.requestSync();
                    Toast.makeText(this.fragment.requireContext(), R.string.sync_started, 0).show();
                    return;
                }
                return;
            case 7:
                int i5 = MembershipActivity.DEFAULT_VALUE;
                mineFragment.startActivity(StockDialogs.membershipIntent(this.fragment.requireContext()));
                return;
            case 8:
                // Reads the current CloudAccountState through the view model's accountState and
                // passes its active flag with a launcher for index 0 (team management). Code 9
                // does the same with index 1 (group management).
                mineFragment.pickerCallback.runWithSession(((CloudAccountState) mineFragment.getViewModel().accountState.a.getValue()).active, new ManageActivityLauncher(mineFragment, 0));
                return;
            case 9:
                mineFragment.pickerCallback.runWithSession(((CloudAccountState) mineFragment.getViewModel().accountState.a.getValue()).active, new ManageActivityLauncher(mineFragment, 1));
                return;
            case 10:
                int i6 = 0;
                Context context4 = this.fragment.requireContext();
                mineFragment.startActivity(new Intent(context4, ArchivedProductsActivity.class));
                return;
            case 11:
                SessionStore sessionStore2 = mineFragment.session;
                if (sessionStore2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("session");
                    throw null;
                }
                if (!sessionStore2.isLoggedIn()) {
                    int i7 = LoginActivity.DEFAULT_VALUE;
                    Context context5 = this.fragment.requireContext();
                    mineFragment.startActivity(new Intent(context5, LoginActivity.class));
                    return;
                } else {
                    // The types list and the labels list are built in the same order, so a
                    // position chosen in the dialog indexes both. DispatchLambda receives the
                    // types list with code 3.
                    List listExportChoiceTypes = l5.k_2.S(new ExportType[]{ExportType.INVENTORY, ExportType.MOVES, ExportType.SHELF_LIFE});
                    Context context6 = this.fragment.requireContext();
                    List listExportChoiceLabels = l5.k_2.S(new String[]{mineFragment.getString(R.string.export_type_inventory), mineFragment.getString(R.string.export_type_moves), mineFragment.getString(R.string.export_type_shelf_life)});
                    ViewUtils.showListDialog(context6, R.string.export_choose_sheet, listExportChoiceLabels, SelectionMode.PLAIN, 0, null, null, 0, new DispatchLambda(mineFragment, 3, listExportChoiceTypes), null, 1520);
                    return;
                }
            // Any code not handled above opens SettingsActivity.
            default:
                int i8 = SettingsActivity.DEFAULT_VALUE;
                Context context7 = this.fragment.requireContext();
                mineFragment.startActivity(new Intent(context7, SettingsActivity.class));
                return;
        }
    }
}
