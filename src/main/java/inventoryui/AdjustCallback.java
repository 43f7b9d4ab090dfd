package inventoryui;

import app.inventory.Product;
import app.inventory.ui.Mode;
import com.cyrorio.cyravia.ui.inventory.InventoryFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/** The inventory list's adjust sheet result (delta, mode, reason, remark) for one product: the list's view model applies it. */
public final class AdjustCallback implements Function4<Object, Object, Object, Object, Object> {
    public final InventoryFragment fragment;
    public final Product product;

    public AdjustCallback(InventoryFragment fragment, Product product) {
        this.fragment = fragment;
        this.product = product;
    }

    @Override
    public Object invoke(Object delta, Object mode, Object reason, Object remark) {
        fragment.getViewModel().adjustStock(product, ((Number) delta).intValue(), (Mode) mode, (String) reason, (String) remark);
        return Unit.INSTANCE;
    }
}
