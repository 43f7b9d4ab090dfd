/*
 * Row holder for BatchAdapter, keeping the binding built in BatchAdapter.k with its database
 * field, the row's ConstraintLayout, as the item view.
 */
package app.inventory.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.database.migration.SyncQueueDao;

public final class BatchViewHolder extends Q0.C0_2 {
    public final SyncQueueDao binding;

    public BatchViewHolder(SyncQueueDao syncQueueDao) {
        super((ConstraintLayout) syncQueueDao.database);
        this.binding = syncQueueDao;
    }
}
