/*
 * Flow that collects the wrapped IndexedSuspendFunction through a FlowMapper built around the
 * downstream collector, with kind choosing the mapper's mode. The repository's result is passed
 * back only when it is the suspended marker; otherwise collect returns Unit, so callers see either
 * suspension or completion.
 */
package app.shelflife;

import app.account2.IndexedSuspendFunction;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class RepositoryFlowSource implements Flow {
    public final int kind;
    public final IndexedSuspendFunction repository;

    public RepositoryFlowSource(IndexedSuspendFunction indexedSuspendFunction, int i) {
        this.kind = i;
        this.repository = indexedSuspendFunction;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // kind 0, 1 and 2 map to mapper modes 0, 2 and 3; every other kind uses mode 7, so an
        // unknown kind never fails.
        switch (this.kind) {
            case 0:
                FlowMapper mapper = new FlowMapper(flowCollector, 0);
                Object collect = this.repository.collect(mapper, continuation);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect = Unit.INSTANCE;
                }
                return collect;
            case 1:
                FlowMapper mapper2 = new FlowMapper(flowCollector, 2);
                Object collect2 = this.repository.collect(mapper2, continuation);
                if (collect2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect2 = Unit.INSTANCE;
                }
                return collect2;
            case 2:
                FlowMapper mapper3 = new FlowMapper(flowCollector, 3);
                Object collect3 = this.repository.collect(mapper3, continuation);
                if (collect3 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect3 = Unit.INSTANCE;
                }
                return collect3;
            default:
                FlowMapper mapper4 = new FlowMapper(flowCollector, 7);
                Object collect4 = this.repository.collect(mapper4, continuation);
                if (collect4 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect4 = Unit.INSTANCE;
                }
                return collect4;
        }
    }
}
