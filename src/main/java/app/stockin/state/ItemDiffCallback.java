/*
 * Answers two questions about pairs of list rows, for the row kind picked by the type code. Method
 * b says whether two rows are the same entry, by id. Method a says whether their shown content
 * matches. Code 0 handles stock-in records and any other code handles check rows. INSTANCE uses
 * code 0 and is what RecordAdapter passes to its superclass.
 */
package app.stockin.state;

import app.inventory.Product;
import app.inventory.ProductItem;
import app.inventory.StockInRecord;
import kotlin.jvm.internal.Intrinsics;

public final class ItemDiffCallback extends Q0.c_2 {
    public static final ItemDiffCallback INSTANCE = new ItemDiffCallback(0);
    public final int type;

    public ItemDiffCallback(int i) {
        super();
        this.type = i;
    }

    @Override
    public final boolean a(Object oldItem, Object newItem) {
        switch (this.type) {
            case 0:
                StockInRecord oldItem2 = (StockInRecord) oldItem;
                StockInRecord newItem2 = (StockInRecord) newItem;
                // Records are compared with equals, so every field the record's equals covers
                // decides whether a row counts as changed.
                return oldItem2.equals(newItem2);
            default:
                CheckRow oldItem3 = (CheckRow) oldItem;
                CheckRow newItem3 = (CheckRow) newItem;
                ProductItem productItem = oldItem3.scanned;
                ProductItem productItem2 = newItem3.scanned;
                Product product = productItem.product;
                Product product2 = productItem2.product;
                // Only four things are compared: the checked flag, the item quantity, and the
                // product name and image address. A missing product on either side counts as a
                // null name and a null image, so two rows that both lack a product match on those
                // fields.
                return oldItem3.checked == newItem3.checked && productItem.item.quantity == productItem2.item.quantity && Intrinsics.areEqual(product != null ? product.name : null, product2 != null ? product2.name : null) && Intrinsics.areEqual(product != null ? product.imageUrl : null, product2 != null ? product2.imageUrl : null);
        }
    }

    @Override
    public final boolean b(Object oldItem, Object newItem) {
        switch (this.type) {
            case 0:
                StockInRecord oldItem2 = (StockInRecord) oldItem;
                StockInRecord newItem2 = (StockInRecord) newItem;
                return oldItem2.id == newItem2.id;
            default:
                CheckRow oldItem3 = (CheckRow) oldItem;
                CheckRow newItem3 = (CheckRow) newItem;
                // Check rows are identified by the id of their scanned item, not by product, so
                // two scans of one product stay separate entries.
                return oldItem3.scanned.item.id == newItem3.scanned.item.id;
        }
    }
}
