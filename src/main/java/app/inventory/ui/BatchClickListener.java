/*
 * Sends a click on a batch row to BatchAdapter: kind 0 calls onDetail, and any other kind calls
 * onEdit, each with the record captured when the row was bound.
 */
package app.inventory.ui;

import android.view.View;

import app.inventory.StockLifeRecord;

public final class BatchClickListener implements View.OnClickListener {
    /**
     * BatchAdapter passes 0 for the expiry action and 1 for the whole row.
     */
    public final int kind;
    public final BatchAdapter owner;
    public final StockLifeRecord item;

    public BatchClickListener(BatchAdapter batchAdapter, StockLifeRecord stockLifeRecord, int kind) {
        this.kind = kind;
        this.owner = batchAdapter;
        this.item = stockLifeRecord;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                StockLifeRecord stockLifeRecord = this.item;
                this.owner.onDetail.invoke(stockLifeRecord);
                return;
            default:
                StockLifeRecord stockLifeRecord2 = this.item;
                this.owner.onEdit.invoke(stockLifeRecord2);
                return;
        }
    }
}
