/*
 * Builds the stock-in screen's state from one DbUtil.observeChanges() flow. Record lists and
 * counts are derived from it through K5.N_2.p with DayRangeFlowA, DayRangeFlowB and
 * ViewModelRecordsLoader, then paired into two DayStats states by RecordSummarizer. A direction
 * flag starting at StockDirection.IN is changed through setDirection, and an entitlement state is
 * passed through AdGatedFlow. All flows are set up in the constructor.
 */
package app.stockin.state;

import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

import ads.pangle.BannerAd;

import androidx.lifecycle.ViewModel;

import app.account2.EntitlementRepository;
import app.account2.StockRepository;
import app.media.DayStats;
import app.shared.DbUtil;
import app.stocktake2.StockQueries;

/**
 * Each state is shared in the scope from ViewModelKt.getViewModelScope(this) with an initial value. Collectors therefore
 * see a value before the first query finishes.
 */
public final class StockInViewModel extends ViewModel {
    public final StockQueries stockRepository;
    public final StockRepository commerceStore;
    public final K5.I_2 commerceState;
    public final MutableStateFlow directionMutable;
    public final K5.I_2 directionState;
    public final K5.I_2 summaryState;
    public final K5.I_2 recordsState;
    public final K5.I_2 summaryTotals;
    public final K5.I_2 totalsState;

    public StockInViewModel(StockQueries stockQueries, StockQueries stockQueries2, StockQueries stockQueries3, StockRepository commerceStore, EntitlementRepository commerceRepository, BannerAd adGateway) {
        // Only commerceRepository and adGateway are null-checked. The three StockQueries and
        // commerceStore are taken as given, and only the third StockQueries is kept as a field.
        Intrinsics.checkNotNullParameter(commerceRepository, "commerceRepository");
        Intrinsics.checkNotNullParameter(adGateway, "adGateway");
        this.stockRepository = stockQueries3;
        this.commerceStore = commerceStore;
        K5.I_2 entitlementState = new K5.I_2(commerceRepository.getState());
        // AdGatedFlow case 0 routes the entitlement state's values through a BannerBottomFilter;
        // the last argument here is Boolean.FALSE.
        this.commerceState = K5.N_2.o(new AdGatedFlow(entitlementState, adGateway, 0), ViewModelKt.getViewModelScope(this), new K5.Y_2(), Boolean.FALSE);
        // This single change flow feeds all four derived sources below.
        K5.g_2 observeChanges = DbUtil.observeChanges();
        this.directionMutable = K5.N_2.b(StockDirection.IN);
        this.directionState = new K5.I_2(this.directionMutable);
        L5.o_2 recordsFlow = K5.N_2.p(observeChanges, new DayRangeFlowA(null, stockQueries, 0));
        kotlinx.coroutines.CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        K5.Y_2 sharingPolicy = new K5.Y_2();
        l5.s_2 emptyList = l5.s_2.a;
        this.summaryState = K5.N_2.o(recordsFlow, scope, sharingPolicy, emptyList);
        L5.o_2 countFlow = K5.N_2.p(observeChanges, new DayRangeFlowB(null, stockQueries2, 0));
        kotlinx.coroutines.CoroutineScope scope2 = ViewModelKt.getViewModelScope(this);
        K5.Y_2 sharingPolicy2 = new K5.Y_2();
        Integer num = 0;
        K5.I_2 countState = K5.N_2.o(countFlow, scope2, sharingPolicy2, num);
        RecordSummarizer summarizer = new RecordSummarizer(3, null, 1);
        // recordsState pairs summaryState with countState through RecordSummarizer case 1 and
        // starts from DayStats(0, 0, 0).
        this.recordsState = K5.N_2.o(new K5.E_2(this.summaryState, countState, summarizer), ViewModelKt.getViewModelScope(this), new K5.Y_2(), new DayStats(0, 0, 0));
        // ViewModelRecordsLoader receives this while the constructor is still running; only the
        // fields assigned above this line are set at that point.
        this.summaryTotals = K5.N_2.o(K5.N_2.p(observeChanges, new ViewModelRecordsLoader(null, this, 0)), ViewModelKt.getViewModelScope(this), new K5.Y_2(), emptyList);
        K5.I_2 totalCountState = K5.N_2.o(K5.N_2.p(observeChanges, new ViewModelRecordsLoader(null, this, 1)), ViewModelKt.getViewModelScope(this), new K5.Y_2(), num);
        RecordSummarizer summarizer2 = new RecordSummarizer(3, null, 0);
        // totalsState mirrors recordsState but pairs summaryTotals with totalCountState through
        // RecordSummarizer case 0.
        this.totalsState = K5.N_2.o(new K5.E_2(this.summaryTotals, totalCountState, summarizer2), ViewModelKt.getViewModelScope(this), new K5.Y_2(), new DayStats(0, 0, 0));
    }

    /**
     * The value lands in the same MutableStateFlow that directionState was built from.
     */
    public final void setDirection(StockDirection direction) {
        MutableStateFlow directionMutable = this.directionMutable;
        directionMutable.setValue(direction);
    }
}
