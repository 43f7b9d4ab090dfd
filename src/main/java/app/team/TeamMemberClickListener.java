/*
 * Handles taps on a member row. Action 0, bound to the remove button, passes the captured
 * MemberItem to the adapter's onRemoveMember. Any other action, which the leave button binds as 1,
 * passes it to onLeave. A rebound row gets a new listener, so the item is never stale.
 */
package app.team;

import android.view.View;

public final class TeamMemberClickListener implements View.OnClickListener {

    public final int action;
    public final TeamsAdapter adapter;
    public final MemberItem item;

    public TeamMemberClickListener(TeamsAdapter teamsAdapter, MemberItem memberItem, int action) {
        this.action = action;
        this.adapter = teamsAdapter;
        this.item = memberItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        MemberItem memberItem = this.item;
        TeamsAdapter teamsAdapter = this.adapter;
        switch (action) {
            case 0:
                teamsAdapter.onRemoveMember.invoke(memberItem);
                return;
            default:
                teamsAdapter.onLeave.invoke(memberItem);
                return;
        }
    }
}
