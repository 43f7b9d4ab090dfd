/*
 * Handles clicks on the team screen, with actionId choosing the action. Ids 0, 2 and 3 close the
 * dialog held in deleteDialog, menuDialog or confirmDialog and clear that field. Id 1 goes back, 4
 * shows the add popup menu, and 5 opens a single-choice list of the user's stores with the current
 * one selected. Any other id asks the view model to load. The dialog fields are shared with the
 * fragment and with TeamDialogDismissListener, which clears the same fields on dismiss.
 */
package app.team;

import android.content.Context;
import android.view.View;

import app.account2.TeamWithMembers;
import app.barcode.SwitchDelegate;
import app.media.AnimatedDialog;
import app.media.SelectionMode;
import app.printing.DispatchLambda;
import app.util.ViewUtils;

import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.data.remote.dto.StoreResponse;
import com.cyrorio.cyravia.ui.team.TeamManageFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class TeamManageClickListener implements View.OnClickListener {
    public final int actionId;
    public final TeamManageFragment fragment;

    public TeamManageClickListener(TeamManageFragment teamManageFragment, int i) {
        this.actionId = i;
        this.fragment = teamManageFragment;
    }

    @Override
    public final void onClick(View view) {
        TeamManageFragment teamManageFragment = this.fragment;
        switch (this.actionId) {
            case 0: {
                AnimatedDialog animatedDialog = teamManageFragment.deleteDialog;
                if (animatedDialog != null) {
                    animatedDialog.dismiss();
                }
                // Clearing right after dismiss sets the field to null at once, whatever the
                // dismiss listener does later.
                teamManageFragment.deleteDialog = null;
                break;
            }
            case 1:
                // Sends a back press through the back dispatcher, as a system back press would.
                teamManageFragment.P().getOnBackPressedDispatcher().onBackPressed();
                break;
            case 2: {
                AnimatedDialog animatedDialog2 = teamManageFragment.menuDialog;
                if (animatedDialog2 != null) {
                    animatedDialog2.dismiss();
                }
                teamManageFragment.menuDialog = null;
                break;
            }
            case 3: {
                AnimatedDialog animatedDialog3 = teamManageFragment.confirmDialog;
                if (animatedDialog3 != null) {
                    animatedDialog3.dismiss();
                }
                teamManageFragment.confirmDialog = null;
                break;
            }
            case 4: {
                Intrinsics.checkNotNull(view);
                Context context = this.fragment.requireContext();
                // Popup menu anchored to the clicked view
                androidx.appcompat.widget.PopupMenu popupMenu = new androidx.appcompat.widget.PopupMenu(context, view);
                android.view.Menu menuBuilder = popupMenu.getMenu();
                // Create is added only for authenticated users, while join is always added; item
                // ids 1 and 2 are what TeamManageMenuListener dispatches on.
                if (((UiState) teamManageFragment.getViewModel().getStateFlowSource().getValue()).authenticated) {
                    menuBuilder.add(0, 1, 0, R.string.team_create_action);
                }
                menuBuilder.add(0, 2, 1, R.string.team_join_title);
                popupMenu.setOnMenuItemClickListener(new TeamManageMenuListener(teamManageFragment));
                popupMenu.show();
                break;
            }
            case 5: {
                Iterable teams = ((UiState) teamManageFragment.getViewModel().getStateFlowSource().getValue()).teams;
                // One store per team, in team order; when there are no teams, no dialog is shown.
                ArrayList stores = new ArrayList<>(l5.l_2.X(teams));
                for (TeamWithMembers teamWithMembers : (Iterable<TeamWithMembers>) teams) {
                    stores.add(teamWithMembers.store);
                }
                if (!stores.isEmpty()) {
                    // Any list dialog still held in editDialog is closed before a new one replaces
                    // it.
                    AnimatedDialog animatedDialog4 = teamManageFragment.editDialog;
                    if (animatedDialog4 != null) {
                        animatedDialog4.dismiss();
                    }
                    long currentStoreId = ((UiState) teamManageFragment.getViewModel().getStateFlowSource().getValue()).currentStoreId;
                    int size = stores.size();
                    int index = 0;
                    int position = 0;
                    // index counts the stores passed before the current one and becomes -1 when
                    // none matches. With stores of id 3 and 8 and currentStoreId 8, the loop
                    // breaks at the second store with index 1.
                    while (true) {
                        if (position >= size) {
                            index = -1;
                            break;
                        }
                        Object store = stores.get(position);
                        position++;
                        if (((StoreResponse) store).getId() == currentStoreId) {
                            break;
                        }
                        index++;
                    }
                    // No match falls back to the first entry instead of -1.
                    int selectedIndex = index < 0 ? 0 : index;
                    Context context = this.fragment.requireContext();
                    ArrayList storeNames = new ArrayList<>(l5.l_2.X(stores));
                    int storeCount = stores.size();
                    int nameIndex = 0;
                    while (nameIndex < storeCount) {
                        Object store = stores.get(nameIndex);
                        nameIndex++;
                        storeNames.add(((StoreResponse) store).getName());
                    }
                    // The selection handler gets the same stores list the names are built from, so
                    // a name and its store share a position.
                    DispatchLambda dispatchLambda = new DispatchLambda(teamManageFragment, 7, stores);
                    AnimatedDialog storeDialog = ViewUtils.showListDialog(context, R.string.store_switch_title, storeNames, SelectionMode.SINGLE, selectedIndex, null, null, R.string.bind_cancel, dispatchLambda, null, 1248);
                    // Dismiss id 0 clears editDialog once this dialog closes.
                    storeDialog.setOnDismissListener(new TeamDialogDismissListener(teamManageFragment, 0));
                    teamManageFragment.editDialog = storeDialog;
                }
                break;
            }
            default:
                // Every id outside 0 to 5 triggers a load.
                teamManageFragment.getViewModel().ensureLoaded();
                break;
        }
    }
}
