/*
 * Forwards text typed for a product to its PriceInputController. Kind 0 sends the product's id and
 * the new text to onRetailTextChanged, and any other kind sends them to onCostTextChanged. It
 * checks that the text is non-null first and returns Unit, so it can serve as a Kotlin
 * one-argument callback.
 */
package app.pricing;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.inventory.Product;

public final class AdviceEditCallback implements Function1 {

    public final int kind;

    public final PriceInputController owner;

    public final Product row;

    public AdviceEditCallback(PriceInputController loginType, Product product, int i) {
        this.kind = i;
        this.owner = loginType;
        this.row = product;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        String str = (String) obj;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(str, "it");
                this.owner.onRetailTextChanged.invoke(this.row.id, str);
                break;
            default:
                Intrinsics.checkNotNullParameter(str, "it");
                this.owner.onCostTextChanged.invoke(this.row.id, str);
                break;
        }
        return Unit.INSTANCE;
    }
}
