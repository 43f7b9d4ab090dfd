/*
 * Suspended frame for StocktakeViewModel.reloadItems: the ids, the state flow, the previous value,
 * the items and the label are kept across a suspension. On resumption it stores the result and
 * calls reloadItems again with itself.
 */
package app.inventory.ui;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class ProductSyncContinuation extends ContinuationImpl {
    public StocktakeViewModel state;
    public List ids;
    public MutableStateFlow flow;
    public Object previous;
    public List items;
    public Object result;
    public int label;

    public final StocktakeViewModel owner;

    public ProductSyncContinuation(StocktakeViewModel stocktakeViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = stocktakeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return StocktakeViewModel.reloadItems(this.owner, this);
    }
}
