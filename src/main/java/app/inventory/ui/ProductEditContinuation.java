/*
 * Suspended frame for ProductGroupViewModel.loadGroups: it keeps the view model, the product and
 * the label across a suspension, and on resumption it stores the result and calls loadGroups again
 * with itself.
 */
package app.inventory.ui;

import app.inventory.Product;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProductEditContinuation extends ContinuationImpl {
    public ProductGroupViewModel state;
    public Product product;
    public Object result;
    public int label;

    public final ProductGroupViewModel owner;

    public ProductEditContinuation(ProductGroupViewModel productGroupViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = productGroupViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return ProductGroupViewModel.loadGroups(this.owner, this);
    }
}
