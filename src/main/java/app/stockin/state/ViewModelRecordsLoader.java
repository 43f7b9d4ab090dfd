package app.stockin.state;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Latest-transform of the day start over the stock-out side: mode 0 emits that day's stock-out
 * records (dayRangeFlowC), mode 1 the number of distinct stock-out barcodes (dayRangeCountFlow).
 */
public final class ViewModelRecordsLoader implements Function3 {
    public final StockInViewModel viewModel;
    public final int mode;

    public ViewModelRecordsLoader(Continuation continuation, StockInViewModel viewModel, int mode) {
        this.viewModel = viewModel;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object collector, Object dayStart, Object continuation) {
        long day = ((Number) dayStart).longValue();
        if (mode == 0) {
            return DayRangeFlowCKt.dayRangeFlowC((FlowCollector) collector, viewModel, day, (Continuation) continuation);
        }
        return DayRangeFlowCKt.dayRangeCountFlow((FlowCollector) collector, viewModel, day, (Continuation) continuation);
    }
}
