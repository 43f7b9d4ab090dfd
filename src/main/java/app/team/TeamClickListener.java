/*
 * Handles taps on a team row's buttons. The action code chosen in TeamsAdapter.onBindViewHolder
 * picks which adapter callback receives the TeamItem captured at bind time. Code 0 goes to
 * onRename and code 1 to onDelete. Any other code, which the switch button binds as 2, goes to
 * onSwitch.
 */
package app.team;

import android.view.View;

public final class TeamClickListener implements View.OnClickListener {

    public final int action;
    public final TeamsAdapter adapter;
    public final TeamItem item;

    public TeamClickListener(TeamsAdapter teamsAdapter, TeamItem teamItem, int action) {
        this.action = action;
        this.adapter = teamsAdapter;
        this.item = teamItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        TeamItem teamItem = this.item;
        TeamsAdapter teamsAdapter = this.adapter;
        switch (action) {
            case 0:
                teamsAdapter.onRename.invoke(teamItem);
                return;
            case 1:
                teamsAdapter.onDelete.invoke(teamItem);
                return;
            default:
                teamsAdapter.onSwitch.invoke(teamItem);
                return;
        }
    }
}
