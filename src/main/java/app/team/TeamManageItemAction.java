/*
 * Runs per-row actions on the team screen. actionId picks the action, and the argument is a
 * MemberItem, TeamItem or TeamWithMembers. Leave (0) and remove member (4) show confirm dialogs
 * whose TeamManageCallback does the work. Delete (2) shows a confirm dialog with a countdown on
 * its action text, wired to a DeferredActionRunner. Switch (1) and refresh (3) call the view model
 * directly. Any other id opens a rename dialog, which is kept in the fragment's deleteDialog
 * field.
 */
package app.team;

import app.account2.TeamWithMembers;
import app.common.AppUtils;
import app.database.migration.StockInItemDao;
import app.media.ActionClickListener2;
import app.media.AnimatedDialog;
import app.media.CodeCountdownTimer;
import app.media.DialogPosition;
import app.media.DismissHandler;
import app.shelflife.DeferredActionRunner;
import binding2.CheckRowBinding;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;

import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.data.remote.dto.StoreResponse;
import com.cyrorio.cyravia.ui.team.TeamManageFragment;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class TeamManageItemAction implements Function1 {
    public final int actionId;
    public final TeamManageFragment fragment;

    public TeamManageItemAction(TeamManageFragment teamManageFragment, int i) {
        this.actionId = i;
        this.fragment = teamManageFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        TeamManageFragment teamManageFragment = this.fragment;
        switch (this.actionId) {
            case 0: {
                MemberItem memberItem = (MemberItem) obj;
                Intrinsics.checkNotNullParameter(memberItem, "item");
                TeamManageViewModel viewModel = teamManageFragment.getViewModel();
                long storeId = memberItem.storeId;
                // Picks the warning text: leaving the store the session is on gets the
                // current-store message.
                boolean isCurrentStore = ((Number) viewModel.getSession().getCurrentStoreIdFlow().getValue()).longValue() == storeId;
                Context context = this.fragment.requireContext();
                int messageRes = isCurrentStore ? R.string.team_leave_confirm_current_message : R.string.team_leave_confirm_message;
                Iterator iterator = ((UiState) teamManageFragment.getViewModel().getStateFlowSource().getValue()).teams.iterator();
                String storeName = null;
                Object team;
                // Same linear search as in TeamManageCallback; when no team matches, storeName
                // stays null.
                do {
                    if (!iterator.hasNext()) {
                        team = null;
                        break;
                    }
                    team = iterator.next();
                } while (((TeamWithMembers) team).store.getId() != storeId);
                TeamWithMembers teamWithMembers = (TeamWithMembers) team;
                if (teamWithMembers != null) {
                    StoreResponse store = teamWithMembers.store;
                    if (store != null) {
                        storeName = store.getName();
                    }
                }
                // The store name, or the empty string when none is found, is handed to the dialog
                // as its names.
                List names = r1.e.B(storeName == null ? "" : storeName);
                // Confirming runs TeamManageCallback with id 1, which takes the leave path for
                // this item's store.
                AppUtils.showConfirmDialog(context, R.string.team_leave_confirm_title, messageRes, new TeamManageCallback(teamManageFragment, memberItem, 1), R.string.team_leave_action, R.string.cancel, 0, null, true, names, 192);
                break;
            }
            case 1: {
                TeamItem teamItem = (TeamItem) obj;
                Intrinsics.checkNotNullParameter(teamItem, "item");
                // Switches to the row's store by its id.
                teamManageFragment.getViewModel().switchStore(teamItem.team.store.getId());
                break;
            }
            case 2: {
                TeamItem teamItem2 = (TeamItem) obj;
                Intrinsics.checkNotNullParameter(teamItem2, "item");
                Context context = this.fragment.requireContext();
                List names = r1.e.B(teamItem2.team.store.getName());
                // The runner gets id 14 and the team item and is handed to the click listener on
                // the message text.
                DeferredActionRunner deferredActionRunner = new DeferredActionRunner(teamManageFragment, 14, teamItem2);
                k5.e dialogPair = new k5.e(AppUtils.buildConfirmDialog(context, R.string.team_delete_title, R.string.team_delete_message, R.string.team_delete_action, R.string.cancel, 0, true, names));
                AnimatedDialog animatedDialog = (AnimatedDialog) dialogPair.a;
                TextView textView = ((CheckRowBinding) dialogPair.b).messageView;
                String string = context.getString(R.string.team_delete_action);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // secondsLeft is one mutable box shared by the text updater, the timer and the
                // click listener, so all of them see the same count; it starts at 5, and the timer
                // is given 5 * 1000 ms.
                Ref.IntRef secondsLeft = new Ref.IntRef();
                secondsLeft.element = 5;
                AppUtils.updateCountdownText(textView, secondsLeft, context, string);
                CountDownTimer codeCountdownTimer = new CodeCountdownTimer(secondsLeft, textView, context, string, 5 * 1000L);
                textView.setOnClickListener(new ActionClickListener2(secondsLeft, animatedDialog, deferredActionRunner, 0));
                animatedDialog.setOnDismissListener(new DismissHandler(0, codeCountdownTimer));
                animatedDialog.show();
                // The timer starts only after show, so the count runs from when the dialog is on
                // screen.
                codeCountdownTimer.start();
                break;
            }
            case 3: {
                TeamWithMembers teamWithMembers = (TeamWithMembers) obj;
                Intrinsics.checkNotNullParameter(teamWithMembers, "it");
                TeamManageViewModel viewModel = teamManageFragment.getViewModel();
                long id = teamWithMembers.store.getId();
                // Refreshes one team: its store id goes into a RefreshTeamsAction, which is passed
                // with the view model's scope to H5.A_2.n.
                H5.A_2.n(ViewModelKt.getViewModelScope(viewModel), null, new RefreshTeamsAction(viewModel, id, null), 3);
                break;
            }
            case 4: {
                MemberItem memberItem2 = (MemberItem) obj;
                Intrinsics.checkNotNullParameter(memberItem2, "item");
                Context context = this.fragment.requireContext();
                List names = r1.e.B(memberItem2.member.getNickname());
                // Confirming runs TeamManageCallback with id 0, the remove path; the member's
                // nickname is passed as the dialog's names.
                AppUtils.showConfirmDialog(context, R.string.team_remove_confirm_title, R.string.team_remove_confirm_message, new TeamManageCallback(teamManageFragment, memberItem2, 0), R.string.team_member_remove, R.string.team_close, 0, null, true, names, 192);
                break;
            }
            default: {
                TeamItem teamItem3 = (TeamItem) obj;
                Intrinsics.checkNotNullParameter(teamItem3, "item");
                // Any dialog already in deleteDialog is closed first, because the rename dialog
                // takes over that field.
                AnimatedDialog previousDialog = teamManageFragment.deleteDialog;
                if (previousDialog != null) {
                    previousDialog.dismiss();
                }
                StockInItemDao renameBinding = StockInItemDao.inflate(teamManageFragment.l());
                EditText editText = (EditText) renameBinding.nameInput;
                AnimatedDialog renameDialog = new AnimatedDialog(this.fragment.requireContext(), DialogPosition.CENTER, 28);
                LinearLayout root = (LinearLayout) renameBinding.root;
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                renameDialog.setContentView(root);
                teamManageFragment.deleteDialog = renameDialog;
                // Fills in the current name and puts the cursor at its end; a null text puts it at
                // 0.
                editText.setText(teamItem3.team.store.getName());
                CharSequence text = editText.getText();
                editText.setSelection(text != null ? text.length() : 0);
                ((TextView) renameBinding.cancelButton).setOnClickListener(new TeamManageClickListener(teamManageFragment, 0));
                ((TextView) renameBinding.confirmButton).setOnClickListener(new ActionClickListener2(teamManageFragment, teamItem3, renameBinding, 19));
                // Dismiss id 1 clears deleteDialog whenever the rename dialog closes, by any
                // route.
                renameDialog.setOnDismissListener(new TeamDialogDismissListener(teamManageFragment, 1));
                renameDialog.show();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
