/*
 * Suspended frame for StocktakeViewModel.loadItemsUpTo: its fields keep the lists, index, count
 * and label across a suspension. On resumption it stores the result and calls loadItemsUpTo again
 * with 0 and itself.
 */
package app.inventory.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.ArrayList;
import java.util.List;

public final class GroupLoadContinuation extends ContinuationImpl {
    public StocktakeViewModel state;
    public ArrayList list;
    public List items;
    public ArrayList resultList;
    public int index;
    public int count;
    public Object result;
    public int label;

    public final StocktakeViewModel owner;

    public GroupLoadContinuation(StocktakeViewModel stocktakeViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = stocktakeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return StocktakeViewModel.loadItemsUpTo(this.owner, 0, this);
    }
}
