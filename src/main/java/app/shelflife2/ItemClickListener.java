/*
 * Click listener bound to one stock record that forwards the click to one of two callbacks on the
 * adapter.
 */
package app.shelflife2;

import android.view.View;

import app.inventory.StockLifeRecord;

// kind 0 handles a click on the whole row, any other kind the expiry action
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final RecordAdapter adapter;
    public final StockLifeRecord record;

    public ItemClickListener(RecordAdapter adapter, StockLifeRecord record, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.record = record;
    }

    @Override
    public final void onClick(View v) {
        // Kind 0 calls onRecordClick; every other kind calls onRecordLongClick, including the kind
        // 1 that the adapter sets on the expiry action.
        switch (this.kind) {
            case 0:
                adapter.onRecordClick.invoke(record);
                break;
            default:
                adapter.onRecordLongClick.invoke(record);
        }
    }
}
