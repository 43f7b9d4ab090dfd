/*
 * Builds the combined flow once, in the constructor, and every collect call delegates to it. Each
 * collector therefore gets its own combination of the two sources, with transform applied to their
 * latest values.
 */
package flow;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/** kotlinx.coroutines' combine(flow1, flow2, transform) under the name StockOutSummaryViewModel constructs (as K5.E_2). */
public final class CombinedFlow implements Flow {
    final Flow flow;

    public CombinedFlow(Flow first, Flow second, Function3 transform) { flow = FlowKt.combine(first, second, transform); }

    @Override public Object collect(FlowCollector collector, Continuation continuation) { return flow.collect(collector, continuation); }
}
