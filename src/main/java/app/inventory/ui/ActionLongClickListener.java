/*
 * Turns a long press on a list row into a call to one of eight adapter callbacks. The integer type
 * picks which adapter class target is cast to, which item class item is cast to, and which
 * callback runs. Types 0 to 6 are handled one by one, and any other value takes the StockInRecord
 * branch. Every long press is reported as consumed.
 */
package app.inventory.ui;

import android.view.View;

import app.inventory.Product;
import app.inventory.ProductGroup;
import app.inventory.StockInItem;
import app.inventory.StockInRecord;
import app.inventory.StockLifeRecord;
import app.scan.ScanProductAdapter;
import app.shelflife2.DayGroup;
import app.shelflife2.RecordAdapter;

public final class ActionLongClickListener implements View.OnLongClickListener {
    /**
     * Selects the branch in onLongClick. GroupAdapter uses 0 and 1, and BatchAdapter uses 2; the
     * value must agree with the real classes of target and item.
     */
    public final int type;
    /**
     * Cast to the adapter class the type expects. A mismatch throws ClassCastException only when
     * the long press happens, not at construction.
     */
    public final androidx.recyclerview.widget.RecyclerView.Adapter target;
    public final Object item;

    public ActionLongClickListener(androidx.recyclerview.widget.RecyclerView.Adapter target, Object item, int type) {
        this.type = type;
        this.target = target;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.type) {
            case 0:
                GroupAdapter groupAdapter = (GroupAdapter) this.target;
                ProductGroup productGroup = (ProductGroup) this.item;
                groupAdapter.onGroupLongPress.invoke(productGroup);
                break;
            case 1:
                GroupAdapter groupAdapter2 = (GroupAdapter) this.target;
                // Type 1 carries the view holder, not a data item, so the drag callback can hand
                // it on to a touch helper.
                GroupViewHolder groupViewHolder = (GroupViewHolder) this.item;
                groupAdapter2.onDragHandleTouch.invoke(groupViewHolder);
                break;
            case 2:
                BatchAdapter batchAdapter = (BatchAdapter) this.target;
                StockLifeRecord stockLifeRecord = (StockLifeRecord) this.item;
                // BatchAdapter attaches this branch to the whole row, so a long press on a batch
                // goes to its delete callback.
                batchAdapter.onDelete.invoke(stockLifeRecord);
                break;
            case 3:
                ProductAdapter productAdapter = (ProductAdapter) this.target;
                Product product = (Product) this.item;
                productAdapter.onAdjustClick.invoke(product);
                break;
            case 4:
                ScanProductAdapter scanProductAdapter = (ScanProductAdapter) this.target;
                StockInItem stockInItem = (StockInItem) this.item;
                scanProductAdapter.onMinusClick.invoke(stockInItem);
                break;
            case 5:
                RecordAdapter recordAdapter = (RecordAdapter) this.target;
                StockLifeRecord stockLifeRecord2 = (StockLifeRecord) this.item;
                recordAdapter.onEditClick.invoke(stockLifeRecord2);
                break;
            case 6:
                RecordAdapter recordAdapter2 = (RecordAdapter) this.target;
                DayGroup dayGroup = (DayGroup) this.item;
                recordAdapter2.onDeleteClick.invoke(dayGroup);
                break;
            default:
                // Fully qualified because this RecordAdapter shares its simple name with the
                // imported app.shelflife2.RecordAdapter.
                app.stockin.state.RecordAdapter stockInRecordAdapter = (app.stockin.state.RecordAdapter) this.target;
                StockInRecord stockInRecord = (StockInRecord) this.item;
                stockInRecordAdapter.onItemLongClick.invoke(stockInRecord);
                break;
        }
        // Returning true consumes the long press, so no ordinary click is delivered for the same
        // touch.
        return true;
    }
}
