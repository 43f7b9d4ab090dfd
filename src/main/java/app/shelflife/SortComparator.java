/*
 * Comparator whose ordering rule is chosen by an int kind; each case casts both arguments to the
 * type it expects, so passing other types throws ClassCastException. Several cases invert
 * AppUtils.compareNullable's order by swapping its arguments, and the subtraction-based cases sort
 * ascending. Unknown kinds fall back to the elements' natural Comparable order.
 */
package app.shelflife;

import android.view.View;

import app.database.migration.StockMoveRow;
import app.inventory.StockSummaryItem;
import app.list.ListRow;
import app.recycler.IndexedItem;
import app.recycler.ItemSortKey;
import app.sort.SortableItem;
import app.stocktake.StocktakeResultRow;
import app.view.ViewElevation;
import app.common.AppUtils;

import java.util.Comparator;

// The comparison performed is chosen by kind.
public final class SortComparator implements Comparator {
    public final int kind;
    public SortComparator(int kind) {
        this.kind = kind;
    }

    public final int compare(Object first, Object second) {
        // Cases 7, 11, 1 and 10 sort ascending by subtracting rank, top, index and the first array
        // element; cases 3, 12, 6, 5 and 4 invert compareNullable on lastTime, moveTime, bookQty,
        // quantity and barcode.
        switch (kind) {
            case 7: {
                ListRow row1 = (ListRow) first;
                ListRow row2 = (ListRow) second;
                return row1.rank - row2.rank;
            }
            case 11: {
                View view1 = (View) first;
                View view2 = (View) second;
                return view1.getTop() - view2.getTop();
            }
            case 3: {
                StockSummaryItem item1 = (StockSummaryItem) first;
                StockSummaryItem item2 = (StockSummaryItem) second;
                return AppUtils.compareNullable(item2.lastTime, item1.lastTime);
            }
            case 12: {
                StockMoveRow row1 = (StockMoveRow) first;
                StockMoveRow row2 = (StockMoveRow) second;
                return AppUtils.compareNullable(row2.moveTime, row1.moveTime);
            }
            case 1: {
                IndexedItem item1 = (IndexedItem) first;
                IndexedItem item2 = (IndexedItem) second;
                return item1.index - item2.index;
            }
            case 9: {
                SortableItem item1 = (SortableItem) first;
                SortableItem item2 = (SortableItem) second;
                return AppUtils.compareNullable(item1.key, item2.key);
            }
            case 2: {
                ItemSortKey key1 = (ItemSortKey) first;
                ItemSortKey key2 = (ItemSortKey) second;
                // Rules apply in this priority: items with a view come first, then pinned ones,
                // then higher priority, then lower order. Example: A with a view, unpinned and
                // priority 5, and B with a view, pinned and priority 1, give B before A, because
                // pinning is checked before priority.
                boolean hasView1 = key1.view != null;
                boolean hasView2 = key2.view != null;
                if (hasView1 != hasView2) {
                    return (key1.view == null) ? 1 : -1;
                }

                if (key1.pinned != key2.pinned) {
                    return key1.pinned ? -1 : 1;
                }

                // The operands are reversed here so a larger priority sorts earlier.
                int compareRes = key2.priority - key1.priority;
                if (compareRes != 0) return compareRes;

                return key1.order - key2.order;
            }
            case 8: {
                View view1 = (View) first;
                View view2 = (View) second;
                float elevation1 = ViewElevation.elevation(view1);
                float elevation2 = ViewElevation.elevation(view2);
                // Higher elevation sorts first; equal elevations, and comparisons involving NaN,
                // return 0.
                if (elevation1 > elevation2) return -1;
                if (elevation1 < elevation2) return 1;
                return 0;
            }
            case 10: {
                // Only element 0 of each int array is compared, so both arrays must be non-empty.
                int row1 = ((int[])first)[0];
                int row2 = ((int[])second)[0];
                return row1 - row2;
            }
            case 6: {
                StocktakeResultRow row1 = (StocktakeResultRow) first;
                StocktakeResultRow row2 = (StocktakeResultRow) second;
                return AppUtils.compareNullable(row2.bookQty, row1.bookQty);
            }
            case 5: {
                StockSummaryItem item1 = (StockSummaryItem) first;
                StockSummaryItem item2 = (StockSummaryItem) second;
                return AppUtils.compareNullable(item2.quantity, item1.quantity);
            }
            case 4: {
                StockSummaryItem item1 = (StockSummaryItem) first;
                StockSummaryItem item2 = (StockSummaryItem) second;
                return AppUtils.compareNullable(item2.barcode, item1.barcode);
            }
            case 0:
                // HomeNoticeCard type ordinals, in HomeNoticeType declaration order, are compared
                // through compareNullable with the arguments unswapped.
                return AppUtils.compareNullable(((HomeNoticeCard) first).type.ordinal(), ((HomeNoticeCard) second).type.ordinal());
            default:
                // Any kind without a case uses natural order, so the elements must implement
                // Comparable.
                return ((Comparable) first).compareTo((Comparable) second);
        }
    }
}
