package app.flow.combine;

import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/** kotlinx.coroutines' combined / flat-mapped flows (ChannelFlow, see L5.o_2) under the name their callers type. */
public final class CombinedFlow extends L5.o_2 {
    public CombinedFlow(Flow flow) { super(flow); }

    /** combine(first, second, transform) */
    public CombinedFlow(Flow first, Flow second, Function3 transform) { super(FlowKt.combine(first, second, transform)); }
}
