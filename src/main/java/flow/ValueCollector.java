package flow;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/** kotlinx.coroutines {@link FlowCollector} under the names its implementer uses: dispatch = emit. */
public interface ValueCollector extends FlowCollector {
    Object dispatch(Object value, Continuation continuation);

    @Override
    default Object emit(Object value, Continuation continuation) { return dispatch(value, continuation); }
}
