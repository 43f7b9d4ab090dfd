package app.pricing;

import app.kotlin.reflect.Intrinsics;
import flow.EmptyCertificates;
import kotlin.collections.EmptySet;
import collections.EmptyState;
import flow.MapsKt;
import flow.CombineFlowSource;
import flow.CombineSuspendLambda;
import app.flow.combine.FlowUtils;
import flow.ListCombiner;
import app.flow.combine.MutableStateFlow;
import app.flow.combine.ObservableFlow;
import app.inventory.ui.MappedFlow;
import app.shared.DbUtil;
import app.shelflife.ProductSuspendLambda;
import app.stocktake2.StockOperations;
import app.stocktake2.StockQueries;
import streams.Flow;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.Y_2;
import androidx.lifecycle.ViewModel;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class ProductScopeViewModel extends ViewModel {

    public final Set scopeProductIds;

    public final ObservableFlow scopeState;

    public final MutableStateFlow priceState;

    public final ObservableFlow scopedState;

    public final StockOperations productRepo;

    public final MutableStateFlow refreshing;

    /**
     * Product scope comes from saved state, and the list is re-queried whenever the database
     * changes.
     */
    public ProductScopeViewModel(StockQueries repo, StockOperations productRepo, SavedStateHandle savedStateHandle) {
        Intrinsics.e(savedStateHandle, "savedStateHandle");
        super();
        this.productRepo = productRepo;
        // A missing array and an empty array both give the shared empty set.
        long[] longArray = (long[]) savedStateHandle.get("scopeProductIds");
        Set set = EmptySet.INSTANCE;
        Set set2 = null;
        if (longArray != null) {
            int length = longArray.length;
            if (length != 0) {
                // One id becomes an immutable singleton; several go into an insertion-ordered set
                // that drops duplicate ids.
                if (length != 1) {
                    LinkedHashSet set3 = new LinkedHashSet(MapsKt.D(longArray.length));
                    for (long value : longArray) {
                        set3.add(Long.valueOf(value));
                    }
                    set2 = set3;
                } else {
                    set2 = Collections.singleton(Long.valueOf(longArray[0]));
                    Intrinsics.d(set2, "singleton(...)");
                }
            } else {
                set2 = set;
            }
        }
        // Reached only when the array was null.
        if (set2 == null) {
            set2 = set;
        }
        this.scopeProductIds = set2;
        Flow p = DbUtil.observeChanges();

        // Each database change notification re-runs the product query.
        Flow productsFlow = FlowUtils.mapLatest(p, new CombineSuspendLambda(2, repo, null));
        this.scopeState = FlowUtils.stateIn(new MappedFlow(productsFlow, this, 2), Y_2.h(this), new ListCombiner(), EmptyCertificates.EMPTY);
        MutableStateFlow fromState = FlowUtils.mutableState(EmptyState.EMPTY);
        this.priceState = fromState;
        // Joins the scoped products with the price state; its initial value is 0 until the first
        // combination.
        this.scopedState = FlowUtils.stateIn(new CombineFlowSource(scopeState, new ObservableFlow(fromState), new ProductSuspendLambda(3, null, 3)), Y_2.h(this), new ListCombiner(), 0);
        // Starts out not refreshing.
        this.refreshing = FlowUtils.mutableState(Boolean.FALSE);
    }
}
