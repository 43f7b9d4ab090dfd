package stocksummary;

import com.cyrorio.cyravia.ui.stocksummary.StockSummaryFragment;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Coroutine body launched in the summary view's scope: observes the rows (see StockSummaryObserveKt). */
public final class StockSummaryObserver implements Function2 {
    public final StockSummaryFragment fragment;

    public StockSummaryObserver(StockSummaryFragment fragment, Continuation continuation) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return StockSummaryObserveKt.observeSummary(fragment, (Continuation) continuation);
    }
}
