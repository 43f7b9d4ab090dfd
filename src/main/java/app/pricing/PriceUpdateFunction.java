package app.pricing;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Bound reference to a price setter of the pricing view model: case 0 is setRetail, any other
 * case setCost, each given the product id and the typed text (app.media.ThunkDispatcher builds
 * both for the price input controller). It waits in pending with ProductScopeViewModel.
 */
public final class PriceUpdateFunction extends y5.i implements Function2 {
    public final int action;

    public PriceUpdateFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int caseIndex) {
        super(arity, receiver, owner, name, signature, flags, extraFlags);
        this.action = caseIndex;
    }

    @Override
    public final Object invoke(Object productId, Object text) {
        ProductScopeViewModel viewModel = (ProductScopeViewModel) this.b;
        if (this.action == 0) {
            viewModel.setRetail(((Number) productId).longValue(), (String) text);
        } else {
            viewModel.setCost(((Number) productId).longValue(), (String) text);
        }
        return Unit.INSTANCE;
    }
}
