package K5;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * kotlinx.coroutines' map(flow) { ... } as the shrinker merged the app's inlined map classes under this name;
 * kind 1 turns a last-sync time into its label (AccountSecurityViewModel.syncTimeLabel).
 */
public final class B_2 implements Flow {
    final Flow flow;
    final int kind;

    public B_2(Flow flow, int kind) {
        this.flow = flow;
        this.kind = kind;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return flow.collect((FlowCollector) (value, cont) -> collector.emit(map(value), cont), continuation);
    }

    private Object map(Object value) {
        switch (kind) {
            case 1: return app.util.ViewUtils.formatLastSync(((Number) value).longValue());
            default: return value;
        }
    }
}
