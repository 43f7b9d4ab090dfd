/*
 * Flow wrapper that, on each collection, collects the upstream through a collector chosen by kind
 * and passes the downstream collector into it. Kind 1 uses a CombineCollector with a Function2 and
 * a fresh flag; every other kind uses a CollectorAdapter with a view model argument. Each branch
 * returns Unit if the upstream finished without suspending, or returns the suspension marker so
 * that the caller suspends too.
 */
package app.inventory.ui;

import app.flow.combine.CombineCollector;
import app.flow.combine.CombineTransform;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Ref.BooleanRef;
import app.pricing.ProductScopeViewModel;
import app.shelflife.CollectorAdapter;

public final class MappedFlow implements Flow {
    public final int kind;
    public final Flow upstream;
    /**
     * Its type depends on kind: StocktakeViewModel for 0, Function2 for 1, ProductScopeViewModel
     * otherwise; a mismatch fails with ClassCastException at collect.
     */
    public final Object arg;

    public MappedFlow(Flow upstream, Object arg, int kind) {
        this.kind = kind;
        this.upstream = upstream;
        this.arg = arg;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (kind) {
            case 0:
                Unit unit = Unit.INSTANCE;
                Object collect = upstream.collect(new CollectorAdapter(collector, 1, (StocktakeViewModel) arg), continuation);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return unit;
                } else {
                    return collect;
                }
            case 1: {
                Unit unit2 = Unit.INSTANCE;
                // A new flag for each collection, so separate collectors never share one.
                BooleanRef flag = new BooleanRef();
                Object collect2 = upstream.collect(new CombineCollector(flag, collector, (kotlin.jvm.functions.Function2) arg), continuation);
                if (collect2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return unit2;
                } else {
                    return collect2;
                }
            }
            default:
                Unit unit3 = Unit.INSTANCE;
                Object collect3 = upstream.collect(new CollectorAdapter(collector, 6, (ProductScopeViewModel) arg), continuation);
                if (collect3 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return unit3;
                } else {
                    return collect3;
                }
        }
    }
}
