package flow;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/** kotlinx.coroutines' combine(flow1, flow2, transform) under the name the pricing view model constructs (see K5.E_2). */
public final class CombineFlowSource implements Flow {
    final Flow flow;

    public CombineFlowSource(Flow first, Flow second, Function3 transform) { flow = FlowKt.combine(first, second, transform); }

    @Override public Object collect(FlowCollector collector, Continuation continuation) { return flow.collect(collector, continuation); }
}
