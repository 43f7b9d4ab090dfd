package app.stockin.state;

import app.stocktake2.StockQueries;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

/** Latest-transform of the day start: emits the number of distinct stock-in barcodes of that day (dayRangeFlowB). */
public final class DayRangeFlowB implements Function3 {
    public final StockQueries repository;
    public final int mode;

    public DayRangeFlowB(Continuation continuation, StockQueries repository, int mode) {
        this.repository = repository;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object collector, Object dayStart, Object continuation) {
        return DayRangeFlowBKt.dayRangeFlowB((FlowCollector) collector, repository, ((Number) dayStart).longValue(), (Continuation) continuation);
    }
}
