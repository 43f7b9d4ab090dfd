package L5;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/** kotlinx.coroutines' ChannelFlow (the flow transformLatest returns) under the short name its callers type: c = collect. */
public class o_2 implements Flow {
    public final Flow flow;

    public o_2(Flow flow) { this.flow = flow; }

    public final Object c(FlowCollector collector, Continuation continuation) { return flow.collect(collector, continuation); }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) { return flow.collect(collector, continuation); }
}
