package app.flow.combine;

/** kotlinx.coroutines' MutableStateFlow under the name its callers use; updateState(null, value) sets the value (see K5.b0_2). */
public class MutableStateFlow extends K5.b0_2 {
    public MutableStateFlow(kotlinx.coroutines.flow.MutableStateFlow flow) { super(flow); }

    public void updateState(Object expect, Object update) { k(expect, update); }
}
