/*
 * Combines two flows once at construction and forwards every collect to the result, so each
 * collector receives transform applied to the latest value of each flow.
 */
package K5;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/** kotlinx.coroutines' combine(flow1, flow2, transform) under the short name its callers construct. */
public final class E_2 implements Flow {
    final Flow flow;

    public E_2(Flow first, Flow second, Function3 transform) { flow = FlowKt.combine(first, second, transform); }

    @Override public Object collect(FlowCollector collector, Continuation continuation) { return flow.collect(collector, continuation); }
}
