/*
 * One-argument callback for PriceAdviceFragment with two behaviours, chosen by kind. Kind 0 takes
 * a row's selection key and toggles it in the view model's selectedState: it removes the key when
 * present and adds it when absent. Any other kind takes a product id and starts the activity
 * intent that StockHelpersKt.newIntent builds for it.
 */
package app.pricing;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.SetsKt;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function1;
import app.cyravia.support.StockHelpersKt;

import com.cyrorio.cyravia.ui.inventory.ProductDetailActivity;
import com.cyrorio.cyravia.ui.pricing.PriceAdviceFragment;

import java.util.Set;

public final class PriceAdviceSelectionCallback implements Function1 {

    public final int kind;

    public final PriceAdviceFragment fragment;

    public PriceAdviceSelectionCallback(PriceAdviceFragment priceAdviceFragment, int i) {
        this.kind = i;
        this.fragment = priceAdviceFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        PriceAdviceFragment priceAdviceFragment = this.fragment;
        switch (i) {
            case 0:
                String key = (String) obj;
                Intrinsics.checkNotNullParameter(key, "key");
                MutableStateFlow mutableStateFlow = priceAdviceFragment.getViewModel().selectedState;
                Object value;
                Set set;
                // toggle the key, retrying until the state update wins
                do {
                    // compareAndSet fails if another update replaced the set after it was read;
                    // the toggle is then recomputed from the fresh value. plus and minus return
                    // new sets, so the old value is never changed.
                    value = mutableStateFlow.getValue();
                    set = (Set) value;
                } while (!mutableStateFlow.compareAndSet(value, set.contains(key) ? SetsKt.minus(set, key) : SetsKt.plus(set, key)));
                return unit;
            default:
                long productId = ((Long) obj).longValue();
                // requireContext throws if the fragment is not attached, so this kind only works
                // while the fragment is on screen.
                priceAdviceFragment.startActivity(StockHelpersKt.newIntent(priceAdviceFragment.requireContext(), productId));
                return unit;
        }
    }
}
