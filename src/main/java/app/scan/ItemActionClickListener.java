/*
 * Forwards a tap on a scanned-product row to the adapter. Mode 0 calls onItemTap; any other mode
 * calls onEditClick. Both receive the StockInItem captured when the listener was built.
 */
package app.scan;

public final class ItemActionClickListener implements android.view.View.OnClickListener {

    public final int mode;
    public final app.scan.ScanProductAdapter adapter;
    public final app.inventory.StockInItem item;

    /**
     * The item is fixed at construction, so a row bound to a different item needs a new listener.
     */
    public ItemActionClickListener(app.scan.ScanProductAdapter scanProductAdapter, app.inventory.StockInItem stockInItem, int i) {
        this.mode = i;
        this.adapter = scanProductAdapter;
        this.item = stockInItem;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (this.mode) {
            case 0:
                app.scan.ScanProductAdapter scanProductAdapter = this.adapter;
                app.inventory.StockInItem stockInItem = this.item;
                scanProductAdapter.onItemTap.invoke(stockInItem);
                return;
            default:
                app.scan.ScanProductAdapter scanProductAdapter2 = this.adapter;
                app.inventory.StockInItem stockInItem2 = this.item;
                scanProductAdapter2.onEditClick.invoke(stockInItem2);
                return;
        }
    }
}
