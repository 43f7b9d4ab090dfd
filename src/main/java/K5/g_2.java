package K5;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/** kotlinx.coroutines' Flow under the short name its implementers use: c(collector, cont) is collect. */
public interface g_2 extends Flow {
    Object c(h_2 collector, Continuation continuation);

    @Override
    default Object collect(FlowCollector collector, Continuation continuation) {
        return c(collector instanceof h_2 ? (h_2) collector : collector::emit, continuation);
    }
}
