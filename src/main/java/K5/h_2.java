package K5;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/** kotlinx.coroutines' FlowCollector under the short name its implementers use: b(value, cont) is emit. */
public interface h_2 extends FlowCollector {
    Object b(Object value, Continuation continuation);

    @Override
    default Object emit(Object value, Continuation continuation) { return b(value, continuation); }
}
