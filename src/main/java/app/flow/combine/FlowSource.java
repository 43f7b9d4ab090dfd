package app.flow.combine;

import app.stocktake2.StockQueries;
import java.util.Collections;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowKt;

/**
 * The flow a key maps to, for flatMapLatest (FlowUtils.combineFlows). Kind 3: the stock-in items of
 * a record id from StockQueries; no record (null) gives an empty list.
 */
public final class FlowSource implements Function2<Object, Object, Object> {
    public final int kind;
    public final Object target;

    public FlowSource(int kind, Object target, Object continuation) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object key, Object continuation) {
        switch (kind) {
            case 3:
                if (key == null) {
                    return FlowKt.flowOf(Collections.emptyList());
                }
                return ((StockQueries) target).observeItemsForRecord(((Number) key).longValue());
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
