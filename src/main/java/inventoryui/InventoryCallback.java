/*
 * Runs one of five inventory-screen actions on the fragment it holds, chosen by the kind fixed at
 * construction. Each call to invoke takes the clicked value and either starts an activity, opens a
 * sheet or dialog, or changes the selected group.
 */
package inventoryui;

import android.content.Context;

import app.cyravia.support.StockHelpersKt;
import app.inventory.Product;
import app.inventory.ui.GroupClickCallback;
import app.shared.DbUtil;

import com.cyrorio.cyravia.ui.inventory.InventoryFragment;

import kotlin.Unit;

/**
 * The inventory screen's row and chip callbacks. Kind 0 and 5: a group chip (its id, null for
 * all); 1: open the product; 2: adjust its stock; 3: its shelf-life batches; 4: show its image.
 */
public final class InventoryCallback implements GroupClickCallback {
    public final InventoryFragment fragment;
    public final int kind;

    public InventoryCallback(InventoryFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    /**
     * Kind 0, 5 and any other unlisted kind fall to the group branch; the value's cast throws
     * ClassCastException if it does not match the kind. It returns Unit.INSTANCE because the
     * Kotlin callback type expects Unit.
     */
    @Override
    public Object invoke(Object value) {
        InventoryFragment f = this.fragment;
        switch (kind) {
            case 1: {
                Product product = (Product) value;
                // requireContext throws if the fragment is not attached, so this must run while
                // the screen is shown.
                f.startActivity(StockHelpersKt.productDetailIntent(f.requireContext(), product.id));
                break;
            }
            case 2:
                f.showAdjustSheet((Product) value);
                break;
            case 3: {
                Product product = (Product) value;
                f.startActivity(StockHelpersKt.shelfLifeIntent(f.requireContext(), product.id));
                break;
            }
            case 4: {
                Product product = (Product) value;
                Context context = f.requireContext();
                // The dialog gets only these four product fields, not the product itself.
                DbUtil.showProductInfo(context, product.imageUrl, product.barcode, product.name, product.remarkName);
                break;
            }
            default: {
                // A null value means all groups; unboxing is avoided, so null passes through.
                Long groupId = (Long) value;
                // The fragment's own selection is updated before the view model so updateGroups
                // reads the new id.
                f.selectedCategoryId = groupId;
                f.getViewModel().selectGroup(groupId);
                InventoryFragment.updateGroups(f);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
