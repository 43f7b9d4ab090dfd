package app.flow.combine;

import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/** kotlinx.coroutines' combine(first, second, transform) under the name ArchivedProductsViewModel builds (see CombinedFlow). */
public final class CombineFlow extends L5.o_2 {
    public CombineFlow(Flow first, Flow second, Function3 transform) { super(FlowKt.combine(first, second, transform)); }
}
