/*
 * A Function3 that a latest-transform operator calls with a collector, a day start and a
 * continuation. It unboxes the day start to a long and passes it, the collector, the repository
 * and the continuation to dayRangeFlowA.
 */
package app.stockin.state;

import app.stocktake2.StockQueries;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

/** Latest-transform of the day start: emits the stock-in records of that day (dayRangeFlowA). */
public final class DayRangeFlowA implements Function3 {
    public final StockQueries repository;
    public final int mode;

    public DayRangeFlowA(Continuation continuation, StockQueries repository, int mode) {
        this.repository = repository;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object collector, Object dayStart, Object continuation) {
        return DayRangeFlowAKt.dayRangeFlowA((FlowCollector) collector, repository, ((Number) dayStart).longValue(), (Continuation) continuation);
    }
}
