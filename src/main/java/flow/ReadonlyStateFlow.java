package flow;

import kotlinx.coroutines.flow.StateFlow;

/** kotlinx.coroutines' ReadonlyStateFlow (asStateFlow) under the name its callers construct (see K5.I_2). */
public final class ReadonlyStateFlow extends K5.I_2 {
    /** the flow it reads, as callers read it through field flow */
    public final StateFlow flow;

    public ReadonlyStateFlow(StateFlow flow) { super(flow); this.flow = a; }
}
