/*
 * Turns a channel into a flow once and forwards every collect to it; as with receiveAsFlow, each
 * element goes to only one of several collectors.
 */
package K5;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/** kotlinx.coroutines' receiveAsFlow(channel) under the short name its callers construct. */
public final class d_2 implements Flow {
    final Flow flow;

    public d_2(ReceiveChannel channel) { flow = FlowKt.receiveAsFlow(channel); }

    @Override public Object collect(FlowCollector collector, Continuation continuation) { return flow.collect(collector, continuation); }
}
