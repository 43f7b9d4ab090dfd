/*
 * Reacts to a tap on a shelf-life record in the calendar fragment. Action 0 always opens the
 * product's shelf-life screen. Any other action opens it only for records already handled, and
 * otherwise shows the handle dialog with an ActionHandler of code 1.
 */
package app.shelflife;

import app.inventory.LifeRecordItem;
import app.inventory.Product;
import app.inventory.StockLifeRecord;
import app.navigation.ShelfLifeIntents;
import com.cyrorio.cyravia.ui.home.ShelfLifeCalendarFragment;
import com.cyrorio.cyravia.ui.shelflife.ShelfLifeActivity;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ShelfLifeItemClickHandler implements kotlin.jvm.functions.Function1 {
    public final int action;
    public final ShelfLifeCalendarFragment fragment;

    public ShelfLifeItemClickHandler(ShelfLifeCalendarFragment shelfLifeCalendarFragment, int i) {
        this.action = i;
        this.fragment = shelfLifeCalendarFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.action;
        kotlin.Unit unit = Unit.INSTANCE;
        F0.z_2 baseFragment = this.fragment;
        // The cast runs before the switch; a null item passes the cast but then fails
        // checkNotNullParameter in either branch.
        LifeRecordItem item = (LifeRecordItem) obj;
        switch (i) {
            case 0: {
                Intrinsics.checkNotNullParameter(item, "item");
                Product product = item.product;
                // Falls back to the record's productId when the item carries no product. For
                // example, a null product with record.productId 42 opens product 42.
                long productId = product != null ? product.id : item.record.productId;
                int i2 = ShelfLifeActivity.INITIAL_STATE;
                baseFragment.W(ShelfLifeIntents.forProduct(baseFragment.R(), productId));
                return unit;
            }
            default: {
                Intrinsics.checkNotNullParameter(item, "item");
                StockLifeRecord stockLifeRecord = item.record;
                // A non-null handledAt sends the tap to the product screen instead of the handle
                // dialog.
                if (stockLifeRecord.handledAt != null) {
                    Product product = item.product;
                    long productId = product != null ? product.id : stockLifeRecord.productId;
                    int i2 = ShelfLifeActivity.INITIAL_STATE;
                    baseFragment.W(ShelfLifeIntents.forProduct(baseFragment.R(), productId));
                } else {
                    ShelfLifeUtils.showHandleDialog(baseFragment.R(), 1, new ActionHandler(baseFragment, item, 1));
                }
                return unit;
            }
        }
    }
}
