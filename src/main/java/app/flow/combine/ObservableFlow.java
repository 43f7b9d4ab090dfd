package app.flow.combine;

import kotlinx.coroutines.flow.StateFlow;

/** kotlinx.coroutines' read-only StateFlow under the name its callers use; new ObservableFlow(mutable) is asStateFlow (see K5.I_2). */
public final class ObservableFlow extends K5.I_2 {
    public ObservableFlow(StateFlow flow) { super(flow); }

    /** a under the names the screens read it by. */
    public final StateFlow state = a;
    public final StateFlow source = a;
    public final StateFlow flow = a;
    public final StateFlow stateFlow = a;
}
