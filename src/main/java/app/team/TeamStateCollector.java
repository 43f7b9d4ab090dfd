/*
 * Applies the team screen's two flows to the fragment: actionId 0 collects UiState values, and any
 * other id collects TeamEvent values. For state, each team is flattened into a team row followed
 * by its member rows for the adapter. The current store's name is shown, and the empty view and
 * refresh spinner are driven from loading, loadFailed and the team list. For events, it shows the
 * invite-code dialog or closes the dialog the finished action used and clears its field, then
 * shows a toast from string resources. emit returns Unit whenever it completes and does not
 * suspend.
 */
package app.team;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.account2.TeamWithMembers;
import app.binding.FragmentFeedbackBinding;
import app.media.ActionClickListener2;
import app.media.AnimatedDialog;
import app.media.DialogDismissClickListener;
import app.media.DialogPosition;
import app.util.BindingUtils;
import binding2.StateEmptyBinding;

import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.data.remote.dto.InviteResponse;
import com.cyrorio.cyravia.data.remote.dto.MemberResponse;
import com.cyrorio.cyravia.data.remote.dto.StoreResponse;
import com.cyrorio.cyravia.ui.team.TeamManageFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

public final class TeamStateCollector implements FlowCollector {
    public final int actionId;
    public final TeamManageFragment fragment;

    public TeamStateCollector(TeamManageFragment teamManageFragment, int i) {
        this.actionId = i;
        this.fragment = teamManageFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        TeamManageFragment teamManageFragment = this.fragment;
        Unit unit = Unit.INSTANCE;
        switch (this.actionId) {
            case 0: {
                UiState uiState = (UiState) obj;
                TeamsAdapter adapter = teamManageFragment.teamAdapter;
                List teams = uiState.teams;
                boolean loadFailed = uiState.loadFailed;
                boolean loading = uiState.loading;
                Long myUserId = uiState.myUserId;
                long currentStoreId = uiState.currentStoreId;
                // Only teams is null-checked; an empty list gives an empty adapter list.
                Intrinsics.checkNotNullParameter(teams, "teams");
                // One team row followed by its member rows, per team
                ArrayList items = new ArrayList<>();
                Iterator iterator = teams.iterator();
                while (iterator.hasNext()) {
                    TeamWithMembers teamWithMembers = (TeamWithMembers) iterator.next();
                    StoreResponse store = teamWithMembers.store;
                    // Only a role of exactly OWNER marks the user as owner of the team, and that
                    // flag fills two of TeamItem's arguments.
                    boolean isOwner = Intrinsics.areEqual(store.getRole(), "OWNER");
                    boolean isCurrentStore = store.getId() == currentStoreId;
                    List teamRows = r1.e.B(new TeamItem(teamWithMembers, isOwner, isCurrentStore, isOwner));
                    Iterable members = teamWithMembers.members;
                    ArrayList memberRows = new ArrayList<>(l5.l_2.X(members));
                    for (MemberResponse response : (Iterable<MemberResponse>) members) {
                        // A null myUserId means no member counts as self, so no row gets the leave
                        // option.
                        boolean isSelf = myUserId != null && response.getUserId() == myUserId.longValue();
                        long id = store.getId();
                        // Owners can remove any member whose role is not OWNER, and only a self
                        // row of a non-owner can leave. For example, an owner sees canRemove true
                        // on a member with any other role and false on an OWNER row.
                        boolean canRemove = isOwner && !Intrinsics.areEqual(response.getRole(), "OWNER");
                        boolean canLeave = isSelf && !isOwner;
                        memberRows.add(new MemberItem(id, response, canRemove, isSelf, canLeave));
                    }
                    // Rows are appended team by team, so the list reads team A, A's members, team
                    // B, B's members.
                    items.addAll(teamRows);
                    items.addAll(memberRows);
                }
                adapter.submitList(items);
                FragmentFeedbackBinding fragmentFeedbackBinding = teamManageFragment.binding;
                // Throws if the fragment's binding is null, so state values must arrive only while
                // the binding is set.
                Intrinsics.checkNotNull(fragmentFeedbackBinding);
                TextView storeNameView = (TextView) fragmentFeedbackBinding.storeNameView;
                // Finds the team for the current store with the same linear search used elsewhere.
                Iterator teamIterator = teams.iterator();
                Object team;
                do {
                    if (!teamIterator.hasNext()) {
                        team = null;
                        break;
                    }
                    team = teamIterator.next();
                } while (((TeamWithMembers) team).store.getId() != currentStoreId);
                TeamWithMembers currentTeam = (TeamWithMembers) team;
                StoreResponse currentStore;
                String storeName;
                // No matching team, no store or a null name all fall back to the no-store text.
                if (currentTeam == null || (currentStore = currentTeam.store) == null || (storeName = currentStore.getName()) == null) {
                    storeName = teamManageFragment.p(R.string.team_no_store);
                    Intrinsics.checkNotNullExpressionValue(storeName, "getString(...)");
                }
                storeNameView.setText(storeName);
                // The empty view shows when not loading and either there are no teams or the load
                // failed. With loading false, no teams and loadFailed false, the result is true;
                // while loading is true, it is always false.
                boolean showEmpty = !(loading || (!teams.isEmpty() && !loadFailed));
                FragmentFeedbackBinding fragmentFeedbackBinding2 = teamManageFragment.binding;
                Intrinsics.checkNotNull(fragmentFeedbackBinding2);
                ((StateEmptyBinding) fragmentFeedbackBinding2.emptyState).root.setVisibility(showEmpty ? 0 : 8);
                FragmentFeedbackBinding fragmentFeedbackBinding3 = teamManageFragment.binding;
                Intrinsics.checkNotNull(fragmentFeedbackBinding3);
                ((StateEmptyBinding) fragmentFeedbackBinding3.emptyState).messageView.setText(loadFailed ? R.string.team_load_failed : R.string.team_empty_hint);
                FragmentFeedbackBinding fragmentFeedbackBinding4 = teamManageFragment.binding;
                Intrinsics.checkNotNull(fragmentFeedbackBinding4);
                ((SwipeRefreshLayout) fragmentFeedbackBinding4.refreshLayout).setRefreshing(loading);
                return unit;
            }
            // Non-zero ids treat each value as a TeamEvent and turn it into a dialog change plus a
            // toast.
            default: {
                TeamEvent teamEvent = (TeamEvent) obj;
                // Events are checked in a fixed order; one that matches none of the listed types
                // ends in NoWhenBranchMatchedException.
                if (teamEvent instanceof InviteCreated) {
                    InviteResponse invite = ((InviteCreated) teamEvent).invite;
                    // The dialog in loadingDialog is closed first, because the invite dialog
                    // replaces it in that field.
                    AnimatedDialog animatedDialog = teamManageFragment.loadingDialog;
                    if (animatedDialog != null) {
                        animatedDialog.dismiss();
                    }
                    // Inflated with no parent. Each required child is looked up in turn, and
                    // missingId holds the id being checked, so a missing view's id appears in the
                    // thrown exception.
                    View viewInflate = teamManageFragment.l().inflate(R.layout.dialog_invite_code, null, false);
                    int missingId = R.id.btn_close;
                    TextView closeButton = (TextView) BindingUtils.findChildView(R.id.btn_close, viewInflate);
                    if (closeButton != null) {
                        missingId = R.id.btn_copy;
                        TextView copyButton = (TextView) BindingUtils.findChildView(R.id.btn_copy, viewInflate);
                        if (copyButton != null) {
                            missingId = R.id.layout_dialog_footer;
                            if ((LinearLayout) BindingUtils.findChildView(R.id.layout_dialog_footer, viewInflate) != null) {
                                missingId = R.id.tv_invite_code;
                                TextView codeView = (TextView) BindingUtils.findChildView(R.id.tv_invite_code, viewInflate);
                                if (codeView != null) {
                                    missingId = R.id.tv_invite_expire;
                                    TextView expireView = (TextView) BindingUtils.findChildView(R.id.tv_invite_expire, viewInflate);
                                    if (expireView != null) {
                                        // All five views were found, so the root becomes the
                                        // dialog's content.
                                        LinearLayout root = (LinearLayout) viewInflate;
                                        Context context = this.fragment.requireContext();
                                        DialogPosition position = DialogPosition.CENTER;
                                        AnimatedDialog inviteDialog = new AnimatedDialog(context, position, 28);
                                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                        inviteDialog.setContentView(root);
                                        // Storing the dialog in loadingDialog lets a later
                                        // InviteCreated close it.
                                        teamManageFragment.loadingDialog = inviteDialog;
                                        codeView.setText(invite.getCode());
                                        // Reads the view model's static pattern; the value itself is unused
                                        kotlin.text.Regex pattern = TeamManageViewModel.TEAM_CODE_PATTERN;
                                        String expireAt = invite.getExpireAt();
                                        String expireTime = null;
                                        // A null expiry leaves expireTime null, which selects the
                                        // unknown-expiry text.
                                        if (expireAt != null) {
                                            expireTime = G5.e.B0(16, G5.m_2.Z(expireAt, 'T', ' '));
                                        }
                                        String expireText;
                                        // If there is no expiry time, or q returns null, the
                                        // unknown-expiry text is used.
                                        if (expireTime == null || (expireText = teamManageFragment.q(R.string.team_invite_expire_fmt, expireTime)) == null) {
                                            expireText = teamManageFragment.p(R.string.team_invite_expire_unknown);
                                            Intrinsics.checkNotNullExpressionValue(expireText, "getString(...)");
                                        }
                                        expireView.setText(expireText);
                                        // Copy gets the invite and the dialog, close gets the
                                        // dialog, and dismiss id 2 clears loadingDialog.
                                        copyButton.setOnClickListener(new ActionClickListener2(teamManageFragment, invite, inviteDialog));
                                        closeButton.setOnClickListener(new DialogDismissClickListener(inviteDialog, 27));
                                        inviteDialog.setOnDismissListener(new TeamDialogDismissListener(teamManageFragment, 2));
                                        inviteDialog.show();
                                        return unit;
                                    }
                                }
                            }
                        }
                    }
                    // Reached only when one of the lookups above finds no view.
                    throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
                }
                if (teamEvent instanceof TeamJoined) {
                    // A join closes and clears confirmDialog before the toast.
                    AnimatedDialog animatedDialog3 = teamManageFragment.confirmDialog;
                    if (animatedDialog3 != null) {
                        animatedDialog3.dismiss();
                    }
                    teamManageFragment.confirmDialog = null;
                    TeamJoined teamJoined = (TeamJoined) teamEvent;
                    String teamName = teamJoined.teamName;
                    String message;
                    // With no team name, the plain success text is used; with a name, switched
                    // picks the switched format over the success format.
                    if (teamName == null) {
                        message = teamManageFragment.p(R.string.team_join_success);
                    } else if (teamJoined.switched) {
                        message = teamManageFragment.q(R.string.team_join_switched_fmt, teamName);
                    } else {
                        message = teamManageFragment.q(R.string.team_join_success_fmt, teamName);
                    }
                    Intrinsics.checkNotNull(message);
                    teamManageFragment.showToast(message);
                } else if (teamEvent instanceof TeamCreated) {
                    // A create closes and clears menuDialog, and switched picks which format the
                    // team name goes into.
                    AnimatedDialog animatedDialog4 = teamManageFragment.menuDialog;
                    if (animatedDialog4 != null) {
                        animatedDialog4.dismiss();
                    }
                    teamManageFragment.menuDialog = null;
                    TeamCreated teamCreated = (TeamCreated) teamEvent;
                    boolean switched = teamCreated.switched;
                    String teamName = teamCreated.teamName;
                    String message;
                    if (switched) {
                        message = teamManageFragment.q(R.string.team_created_switched_fmt, teamName);
                    } else {
                        message = teamManageFragment.q(R.string.team_created_fmt, teamName);
                    }
                    Intrinsics.checkNotNull(message);
                    teamManageFragment.showToast(message);
                } else if (teamEvent instanceof TeamDeleted) {
                    String switchedStoreName = ((TeamDeleted) teamEvent).switchedStoreName;
                    String message;
                    // With no switched-to store name, or a null result from q, the plain deleted
                    // text is used.
                    if (switchedStoreName == null || (message = teamManageFragment.q(R.string.team_deleted_switched_fmt, switchedStoreName)) == null) {
                        message = teamManageFragment.p(R.string.team_deleted);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    }
                    teamManageFragment.showToast(message);
                } else if (teamEvent instanceof TeamDeleteSwitchFailed) {
                    String message = teamManageFragment.p(R.string.team_delete_switch_failed);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    teamManageFragment.showToast(message);
                } else if (teamEvent instanceof ResourceFailure) {
                    // A failure closes and clears confirmDialog, then shows the message resource
                    // the event carries.
                    AnimatedDialog animatedDialog5 = teamManageFragment.confirmDialog;
                    if (animatedDialog5 != null) {
                        animatedDialog5.dismiss();
                    }
                    teamManageFragment.confirmDialog = null;
                    String message = teamManageFragment.p(((ResourceFailure) teamEvent).messageRes);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    teamManageFragment.showToast(message);
                } else if (Intrinsics.areEqual(teamEvent, MemberRemoved.INSTANCE)) {
                    String message = teamManageFragment.p(R.string.team_member_removed);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    teamManageFragment.showToast(message);
                } else if (Intrinsics.areEqual(teamEvent, StoreSwitched.INSTANCE)) {
                    String message = teamManageFragment.p(R.string.store_switched);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    teamManageFragment.showToast(message);
                } else if (teamEvent instanceof TeamRenamed) {
                    // A finished rename closes the dialog held in deleteDialog, which is where the
                    // rename dialog was stored.
                    AnimatedDialog animatedDialog6 = teamManageFragment.deleteDialog;
                    if (animatedDialog6 != null) {
                        animatedDialog6.dismiss();
                    }
                    teamManageFragment.deleteDialog = null;
                    String message = teamManageFragment.q(R.string.team_renamed_fmt, ((TeamRenamed) teamEvent).name);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    teamManageFragment.showToast(message);
                } else if (teamEvent instanceof TeamLeft) {
                    TeamLeft teamLeft = (TeamLeft) teamEvent;
                    String switchedStoreName = teamLeft.switchedStoreName;
                    String teamName = teamLeft.teamName;
                    String message;
                    // Both names go into the toast when a switched-to store is known; otherwise
                    // only the team name is used.
                    if (switchedStoreName == null || (message = teamManageFragment.q(R.string.team_left_switched_fmt, teamName, switchedStoreName)) == null) {
                        message = teamManageFragment.q(R.string.team_left_fmt, teamName);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    }
                    teamManageFragment.showToast(message);
                } else if (teamEvent instanceof TeamLeaveSwitchFailed) {
                    // The team name is the only format argument here.
                    String message = teamManageFragment.q(R.string.team_left_switch_failed_fmt, ((TeamLeaveSwitchFailed) teamEvent).teamName);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    teamManageFragment.showToast(message);
                } else {
                    // ResourceMessage is the last type accepted; anything else throws.
                    if (!(teamEvent instanceof ResourceMessage)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    String message = teamManageFragment.p(((ResourceMessage) teamEvent).messageRes);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    teamManageFragment.showToast(message);
                }
                return unit;
            }
        }
    }
}
