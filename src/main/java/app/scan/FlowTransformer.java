/*
 * Collects the upstream source through a FlowMapper wrapped around the given collector, so each
 * upstream value goes to the mapper rather than straight to the collector.
 */
package app.scan;

import app.shelflife.FlowMapper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FlowTransformer implements K5.g_2 {
    public final int mode;
    public final L5.o_2 upstream;

    public FlowTransformer(L5.o_2 upstream, int mode) {
        this.mode = mode;
        this.upstream = upstream;
    }

    @Override  // K5.g_2
    public final Object c(K5.h_2 flowCollector, Continuation continuation) {
        // Only mode 0 selects mapper variant 6; any other mode, for example 1 or 5, selects
        // variant 8.
        switch (mode) {
            case 0: {
                FlowMapper mapper = new FlowMapper(flowCollector, 6);
                Object objC = upstream.c(mapper, continuation);
                // The suspend marker is passed back so the caller suspends too; any finished
                // result becomes Unit.
                return objC == CoroutineSingletons.COROUTINE_SUSPENDED ? objC : Unit.INSTANCE;
            }
            default: {
                FlowMapper mapper = new FlowMapper(flowCollector, 8);
                Object objC = this.upstream.c(mapper, continuation);
                return objC == CoroutineSingletons.COROUTINE_SUSPENDED ? objC : Unit.INSTANCE;
            }
        }
    }
}
