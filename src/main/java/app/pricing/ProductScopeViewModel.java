/*
 * View model for editing the retail and cost prices of a chosen set of products. The ids in scope
 * come from the saved-state key scopeProductIds. scopeState follows database changes through a
 * CombineSuspendLambda over the stock queries and a MappedFlow given this view model. priceState
 * maps product ids to typed PriceInputDraft values, and scopedState combines the two. setRetail
 * and setCost change one side of a draft, which is created from the stored prices on first touch.
 * save launches a PriceSaveTask over the product list as it is at that moment.
 */
package app.pricing;

import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Intrinsics;
import flow.EmptyCertificates;
import kotlin.collections.EmptySet;
import collections.EmptyState;
import flow.MapsKt;
import flow.CombineFlowSource;
import flow.CombineSuspendLambda;
import app.flow.combine.FlowUtils;
import flow.ListCombiner;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.flow.combine.ObservableFlow;
import app.inventory.ui.MappedFlow;
import app.shared.DbUtil;
import app.hilt.util.UiUtils;
import app.inventory.Product;
import app.util.ViewUtils;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.shelflife.ProductSuspendLambda;
import app.stocktake2.StockOperations;
import app.stocktake2.StockQueries;
import kotlinx.coroutines.flow.Flow;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.LinkedHashSet;
import java.util.Set;

public final class ProductScopeViewModel extends ViewModel {

    /**
     * Never null: a missing key or an empty array gives the empty set.
     */
    public final Set scopeProductIds;

    public final ObservableFlow scopeState;

    /**
     * Map from product id to typed draft, starting empty; updateDraft replaces the map as a whole
     * rather than editing it.
     */
    public final MutableStateFlow priceState;

    public final ObservableFlow scopedState;

    public final StockOperations productRepo;

    public final MutableStateFlow refreshing;

    public ProductScopeViewModel(StockQueries repo, StockOperations productRepo, SavedStateHandle savedStateHandle) {
        super();
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.productRepo = productRepo;
        // A missing key leaves set2 null, which falls to the empty set below. One id gives a
        // singleton; more ids give a LinkedHashSet that keeps the saved order and drops
        // duplicates, so [5, 7, 5] becomes {5, 7}.
        long[] longArray = (long[]) savedStateHandle.get("scopeProductIds");
        Set set = EmptySet.INSTANCE;
        Set set2 = null;
        if (longArray != null) {
            int length = longArray.length;
            if (length != 0) {
                if (length != 1) {
                    LinkedHashSet set3 = new LinkedHashSet(MapsKt.D(longArray.length));
                    for (long value : longArray) {
                        set3.add(Long.valueOf(value));
                    }
                    set2 = set3;
                } else {
                    set2 = Collections.singleton(Long.valueOf(longArray[0]));
                    Intrinsics.checkNotNullExpressionValue(set2, "singleton(...)");
                }
            } else {
                set2 = set;
            }
        }
        if (set2 == null) {
            set2 = set;
        }
        this.scopeProductIds = set2;
        Flow p = DbUtil.observeChanges();

        Flow productsFlow = FlowUtils.mapLatest(p, new CombineSuspendLambda(2, repo, null));
        // The list starts empty, so updateDraft finds no products until the first database
        // emission.
        this.scopeState = FlowUtils.stateIn(new MappedFlow(productsFlow, this, 2), ViewModelKt.getViewModelScope(this), new ListCombiner(), EmptyCertificates.EMPTY);
        MutableStateFlow fromState = FlowUtils.mutableState(EmptyState.EMPTY);
        this.priceState = fromState;
        this.scopedState = FlowUtils.stateIn(new CombineFlowSource(scopeState, new ObservableFlow(fromState), new ProductSuspendLambda(3, null, 3)), ViewModelKt.getViewModelScope(this), new ListCombiner(), 0);
        this.refreshing = FlowUtils.mutableState(Boolean.FALSE);
    }
    /** The typed draft of product, else its stored prices as text. */
    public final PriceInputDraft draftOf(Product product) {
        // With no typed draft, UiUtils.formatTenthsRange turns the stored retail and cost amounts
        // into a draft, so the form shows the saved prices until the user types.
        PriceInputDraft draft = (PriceInputDraft) ((Map) priceState.getValue()).get(product.id);
        return draft == null ? UiUtils.formatTenthsRange(product.retailPriceJiao, product.costPriceJiao) : draft;
    }

    public final void setRetail(long productId, String text) {
        updateDraft(productId, text, null);
    }

    public final void setCost(long productId, String text) {
        updateDraft(productId, null, text);
    }

    /** Replaces one side of the product's draft; a product seen for the first time starts from its stored prices. */
    private void updateDraft(long productId, String retailText, String costText) {
        Object current;
        Map next;
        // Retries from a fresh read whenever another update changed priceState in between, so
        // concurrent edits to different products are not lost.
        do {
            current = priceState.getValue();
            PriceInputDraft draft = (PriceInputDraft) ((Map) current).get(productId);
            if (draft == null) {
                draft = new PriceInputDraft();
                // When the product is not in the current scope list, for example before the first
                // database emission, the draft starts from two empty strings.
                for (Object o : (List) scopeState.stateFlow.getValue()) {
                    Product product = (Product) o;
                    if (product.id == productId) {
                        // There is no break, so if an id appears twice the last match wins.
                        draft = draftOf(product);
                    }
                }
            }
            // The map is copied so the old value stays intact for compareAndSet to compare
            // against. A null side keeps the text already in the draft: setCost(5, "3") after
            // setRetail(5, "12") leaves retail "12" and cost "3".
            next = new LinkedHashMap((Map) current);
            next.put(productId, new PriceInputDraft(retailText != null ? retailText : draft.retailText,
                    costText != null ? costText : draft.costText));
        } while (!priceState.compareAndSet(current, next));
    }

    /**
     * Saves every product in scope whose retail text parses (a cost text must be blank or parse),
     * then calls onSaved on the main thread with the saved and the unfilled counts.
     */
    public final void save(Function2 onSaved) {
        // The list is read once here, so products that arrive while the save runs are not part of
        // it.
        List products = (List) scopeState.stateFlow.getValue();
        // Runs in the view model scope, so the task is cancelled if the view model is cleared
        // before it finishes.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PriceSaveTask(this, products, onSaved, null));
    }
}
