/*
 * Runs the action a member confirm dialog was built for. An actionId of 0 removes the item's
 * member from its store, and any other value makes the user leave the item's store. Both paths
 * take the fragment's view model, build a RemoveMemberAction or LeaveTeamAction from the item's
 * store id and the current state, and pass it to H5.A_2.n with the view model's scope. invoke
 * returns Unit on both paths.
 */
package app.team;

import app.account2.TeamWithMembers;

import androidx.lifecycle.ViewModelKt;

import com.cyrorio.cyravia.data.remote.dto.MemberResponse;
import com.cyrorio.cyravia.data.remote.dto.StoreResponse;
import com.cyrorio.cyravia.ui.team.TeamManageFragment;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class TeamManageCallback implements Function0 {
    public final int actionId;
    public final TeamManageFragment fragment;
    public final MemberItem item;

    public TeamManageCallback(TeamManageFragment teamManageFragment, MemberItem memberItem, int i) {
        this.actionId = i;
        this.fragment = teamManageFragment;
        this.item = memberItem;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0: {
                TeamManageViewModel viewModel = this.fragment.getViewModel();
                MemberItem memberItem = this.item;
                long storeId = memberItem.storeId;
                MemberResponse member = memberItem.member;
                Intrinsics.checkNotNullParameter(member, "member");
                H5.A_2.n(ViewModelKt.getViewModelScope(viewModel), null, new RemoveMemberAction(viewModel, storeId, member, null), 3);
                return Unit.INSTANCE;
            }
            default: {
                TeamManageViewModel viewModel = this.fragment.getViewModel();
                long storeId = this.item.storeId;
                MutableStateFlow mutableStateFlow = viewModel.getStateFlowSource();
                // Only one leave request at a time
                if (((UiState) mutableStateFlow.getValue()).leavingStoreId == null) {
                    Iterator iterator = ((UiState) mutableStateFlow.getValue()).teams.iterator();
                    Object team;
                    // Linear search for the team whose store id equals storeId; team is left null
                    // when the list ends with no match.
                    do {
                        if (!iterator.hasNext()) {
                            team = null;
                            break;
                        }
                        team = iterator.next();
                    } while (((TeamWithMembers) team).store.getId() != storeId);
                    TeamWithMembers teamWithMembers = (TeamWithMembers) team;
                    StoreResponse store;
                    String name;
                    if (teamWithMembers != null && (store = teamWithMembers.store) != null) {
                        name = store.getName();
                    } else {
                        name = null;
                    }
                    // A missing team, store or name becomes the empty string, so LeaveTeamAction
                    // never gets a null name.
                    String storeName = name == null ? "" : name;
                    // True only when the store being left is the one the session is on: store id 7
                    // with a session store id of 7 gives true, and 7 against 9 gives false.
                    boolean isCurrentStore = ((Number) viewModel.getSession().getCurrentStoreIdFlow().getValue()).longValue() == storeId;
                    H5.A_2.n(ViewModelKt.getViewModelScope(viewModel), null, new LeaveTeamAction(isCurrentStore, viewModel, storeId, storeName, null), 3);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
