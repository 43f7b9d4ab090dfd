package shelflife;

import android.widget.CheckBox;

import app.hilt.util.UiUtils;
import app.inventory.Product;
import app.inventory.ui.ProductQuantityCallback;

import com.cyrorio.cyravia.ui.commerce.MembershipFragment;
import com.cyrorio.cyravia.ui.shelflife.ShelfLifeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback run after a gate is passed. Kind 10: the batch limit was unlocked, so the
 * add-batch dialog of ShelfLifeFragment opens for the product. Kind 22: the membership agreement
 * was accepted in its dialog, so the box is ticked and the pending action runs. Any other kind
 * runs the payload when it is a callback.
 */
public final class StockSummaryRow implements Function0<Unit> {

    public final Object target;

    public final int kind;

    public final Object payload;

    public StockSummaryRow(Object target, int kind, Object payload) {
        this.target = target;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 10: {
                ShelfLifeFragment fragment = (ShelfLifeFragment) this.target;
                Product product = (Product) this.payload;
                // Same dialog as the allowed branch of ActionHandler kind 5.
                UiUtils.showShelfLifeDialog(fragment.requireContext(), product, null, null, null, null, 0, null,
                        new ProductQuantityCallback(fragment, product, 5), 2044);
                break;
            }
            case 22: {
                MembershipFragment fragment = (MembershipFragment) this.target;
                if (fragment.binding != null) {
                    ((CheckBox) fragment.binding.agreementCheckBox).setChecked(true);
                }
                ((Function0) this.payload).invoke();
                break;
            }
            default:
                if (this.payload instanceof Function0) {
                    ((Function0) this.payload).invoke();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
