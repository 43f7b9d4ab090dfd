package app.stocktake;

import com.cyrorio.cyravia.ui.stocktake.StocktakeCountFragment;

public final class StocktakeLaunchCollectors extends q5.i implements x5.p_2 {
    public Object scope;
    public final StocktakeCountFragment fragment;

    public StocktakeLaunchCollectors(StocktakeCountFragment stocktakeCountFragment, o5.d_2 d_) {
        super(2, d_);
        this.fragment = stocktakeCountFragment;
    }

    @Override // q5.i
    public final o5.d_2 h(Object obj, o5.d_2 continuation) {
        // Each call yields a fresh instance holding its own scope, so one run never shares state
        // with another.
        StocktakeLaunchCollectors collectors = new StocktakeLaunchCollectors(fragment, continuation);
        collectors.scope = obj;
        return collectors;
    }

    @Override // x5.p_2
    public final Object invoke(Object obj, Object obj2) {
        StocktakeLaunchCollectors collectors = (StocktakeLaunchCollectors) h((H5.x_2) obj, (o5.d_2) obj2);
        k5.k_2 unitInstance = k5.k_2.a;
        collectors.l(unitInstance);
        return unitInstance;
    }

    @Override // q5.i
    public final Object l(Object obj) {
        E.g_2.N(obj);
        H5.x_2 scope = (H5.x_2) this.scope;
        StocktakeCountFragment fragment2 = fragment;
        // All three collectors share the scope captured in h and are started in this order; none
        // is awaited before returning.
        H5.A_2.n(scope, null, new CountFlowCollector(fragment2, null), 3);
        H5.A_2.n(scope, null, new StocktakeCountObserver(fragment2, null), 3);
        H5.A_2.n(scope, null, new StocktakeCountCollector(fragment2, null), 3);
        return k5.k_2.a;
    }
}
