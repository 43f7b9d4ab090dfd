package app.team;

import com.cyrorio.cyravia.ui.team.TeamManageFragment;

/**
 * When d() fires, the team data is loaded through ensureLoaded.
 */
public final class TeamManageMenuListener implements a1.i, a1.j {
    public final TeamManageFragment fragment;

    public TeamManageMenuListener(TeamManageFragment teamManageFragment) {
        this.fragment = teamManageFragment;
    }

    @Override
    public void d() {
        this.fragment.getViewModel().ensureLoaded();
    }
}
