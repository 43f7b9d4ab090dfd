package app.team;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.barcode.SwitchDelegate;
import app.shared.AppBarBinding;

import com.cyrorio.cyravia.ui.team.TeamManageFragment;

/**
 * On a pull to refresh, the team data is loaded through ensureLoaded. As the add menu's listener, item 1
 * opens the create-team dialog and item 2 the join-team dialog.
 */
public final class TeamManageMenuListener implements SwipeRefreshLayout.OnRefreshListener, SwipeRefreshLayout.OnChildScrollUpCallback, PopupMenu.OnMenuItemClickListener {
    public final TeamManageFragment fragment;

    public TeamManageMenuListener(TeamManageFragment teamManageFragment) {
        this.fragment = teamManageFragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.getViewModel().ensureLoaded();
    }

    @Override
    public boolean canChildScrollUp(SwipeRefreshLayout parent, View child) {
        return child != null && child.canScrollVertically(-1);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // SwitchDelegate's team-menu branch opens the dialogs; it reads this listener from the
        // holder's menuItemListener.
        AppBarBinding holder = new AppBarBinding();
        holder.menuItemListener = this;
        return new SwitchDelegate(24, holder).onTeamMenuItemSelected(null, item);
    }
}
