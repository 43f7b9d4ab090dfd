/*
 * View model for the price advice screen. selectedState holds the set of selected row keys, starts
 * empty and is exposed through selectedFlow. uiState maps each emission of DbUtil.observeChanges
 * through a CombineSuspendLambda given this view model. It keeps the latest result as state in the
 * view model scope, starting from an empty PriceAdviceUiState with zero counts.
 */
package app.pricing;

import androidx.lifecycle.ViewModelKt;
import flow.EmptyCertificates;
import kotlin.collections.EmptySet;
import flow.CombineSuspendLambda;
import app.flow.combine.FlowUtils;
import flow.ListCombiner;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.flow.combine.ObservableFlow;
import app.shared.DbUtil;
import app.stocktake2.StockQueries;

import androidx.lifecycle.ViewModel;

public final class PriceAdviceViewModel extends ViewModel {

    public final StockQueries repo;

    public final MutableStateFlow selectedState;

    public final ObservableFlow selectedFlow;

    public final ObservableFlow uiState;

    public PriceAdviceViewModel(StockQueries repo) {
        this.repo = repo;
        this.selectedState = FlowUtils.mutableState(EmptySet.INSTANCE);
        this.selectedFlow = new ObservableFlow(selectedState);
        this.uiState = FlowUtils.stateIn(FlowUtils.mapLatest(DbUtil.observeChanges(), new CombineSuspendLambda(1, this, null)), ViewModelKt.getViewModelScope(this), new ListCombiner(), new PriceAdviceUiState(EmptyCertificates.EMPTY, 0, 0, 0L));
    }
}
