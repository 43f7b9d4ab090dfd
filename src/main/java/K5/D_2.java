/*
 * Picks the combine overload by the number of flows and keeps the resulting flow, so collecting
 * this object collects the combined flow.
 */
package K5;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/** kotlinx.coroutines' combine(flows..., transform) under the short name its callers construct. */
public final class D_2 implements Flow {
    final Flow flow;

    public D_2(Flow[] flows, Object transform) {
        // Each case casts transform to the arity of the flow count plus a continuation, e.g. three
        // flows need a Function4; every other length goes to the five-flow overload.
        switch (flows.length) {
            case 2: flow = FlowKt.combine(flows[0], flows[1], (Function3) transform); break;
            case 3: flow = FlowKt.combine(flows[0], flows[1], flows[2], (Function4) transform); break;
            case 4: flow = FlowKt.combine(flows[0], flows[1], flows[2], flows[3], (Function5) transform); break;
            default: flow = FlowKt.combine(flows[0], flows[1], flows[2], flows[3], flows[4], (Function6) transform); break;
        }
    }

    @Override public Object collect(FlowCollector collector, Continuation continuation) { return flow.collect(collector, continuation); }
}
