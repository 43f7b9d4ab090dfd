/*
 * Holds one inflated team row: its SyncQueueDao binding's root, cast to LinearLayout, becomes the
 * item view, and the adapter reference gives bind code access to the callbacks.
 */
package app.team;

import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.database.migration.SyncQueueDao;

public final class TeamViewHolder extends RecyclerView.ViewHolder {
    public final TeamsAdapter adapter;
    public final SyncQueueDao binding;

    public TeamViewHolder(TeamsAdapter teamsAdapter, SyncQueueDao syncQueueDao) {
        super((LinearLayout) syncQueueDao.root);
        this.adapter = teamsAdapter;
        this.binding = syncQueueDao;
    }
}
