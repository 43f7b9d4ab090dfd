/*
 * Clears one of the fragment's dialog fields once that dialog closes, so the fragment stops
 * pointing at a closed dialog; actionId picks the field: 0 editDialog, 1 deleteDialog, 2
 * loadingDialog, 3 menuDialog.
 */
package app.team;

import android.content.DialogInterface;

import com.cyrorio.cyravia.ui.team.TeamManageFragment;

public final class TeamDialogDismissListener implements DialogInterface.OnDismissListener {
    public final int actionId;
    public final TeamManageFragment fragment;

    public TeamDialogDismissListener(TeamManageFragment teamManageFragment, int i) {
        this.actionId = i;
        this.fragment = teamManageFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        TeamManageFragment teamManageFragment = this.fragment;
        switch (this.actionId) {
            case 0:
                teamManageFragment.editDialog = null;
                break;
            case 1:
                teamManageFragment.deleteDialog = null;
                break;
            case 2:
                teamManageFragment.loadingDialog = null;
                break;
            case 3:
                teamManageFragment.menuDialog = null;
                break;
            // Any other actionId, negative or above 3, ends here and clears confirmDialog.
            default:
                teamManageFragment.confirmDialog = null;
                break;
        }
    }
}
