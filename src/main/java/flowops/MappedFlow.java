package flowops;

import kotlinx.coroutines.flow.Flow;

/** kotlinx.coroutines' flatMapLatest flow (ChannelFlowTransformLatest, see L5.o_2) under the name its callers type. */
public final class MappedFlow extends L5.o_2 {
    public MappedFlow(Flow flow) { super(flow); }
}
