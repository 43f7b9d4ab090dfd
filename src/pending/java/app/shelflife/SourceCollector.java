/*
 * Flow that collects the FlowSource body through an ItemMapCollector, which also receives the
 * ShelfLifeViewModel and forwards to the downstream collector. kind 0 gives that collector mode 0
 * and any other kind mode 1. collect returns the suspended marker unchanged when the body suspends
 * and Unit otherwise, so callers see either suspension or completion.
 */
package app.shelflife;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import app.flow.combine.FlowSource;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SourceCollector implements Flow {
    public final FlowSource body;
    public final int kind;
    public final ShelfLifeViewModel source;

    public SourceCollector(FlowSource flowSource, ShelfLifeViewModel shelfLifeViewModel, int i) {
        this.kind = i;
        this.body = flowSource;
        this.source = shelfLifeViewModel;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.kind) {
            case 0:
                ItemMapCollector mapCollector = new ItemMapCollector(flowCollector, this.source, 0);
                Object collect = this.body.collect(mapCollector, continuation);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect = Unit.INSTANCE;
                }
                return collect;
            default:
                ItemMapCollector mapCollector2 = new ItemMapCollector(flowCollector, this.source, 1);
                Object collect2 = this.body.collect(mapCollector2, continuation);
                if (collect2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect2 = Unit.INSTANCE;
                }
                return collect2;
        }
    }
}
