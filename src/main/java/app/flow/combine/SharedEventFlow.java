package app.flow.combine;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/** kotlinx.coroutines' receiveAsFlow(channel) (its ChannelAsFlow) under the name its view models construct. */
public final class SharedEventFlow implements Flow {
    private final Flow flow;

    public SharedEventFlow(ReceiveChannel channel) { flow = FlowKt.receiveAsFlow(channel); }

    @Override public Object collect(FlowCollector collector, Continuation continuation) { return flow.collect(collector, continuation); }
}
