package app.flow.combine;

import kotlinx.coroutines.flow.StateFlow;

/** kotlinx.coroutines' read-only StateFlow under the name its callers use; new ObservableFlow(mutable) is asStateFlow (see K5.I_2). */
public final class ObservableFlow extends K5.I_2 {
    /** The StateFlow it reads (as K5.I_2.a), under the name the view models' callers use. */
    public final StateFlow source;

    public ObservableFlow(StateFlow flow) { super(flow); source = a; }
}
