/*
 * Lets a source flow be collected through a BannerBottomFilter built from the downstream collector
 * and a BannerAd. The source and the ad are fixed at construction, and each call to c wraps the
 * caller's collector in a new filter.
 */
package app.stockin.state;

import ads.pangle.BannerAd;
import kotlin.Unit;

public final class AdGatedFlow implements K5.g_2 {
    public final int caseIndex;
    public final K5.g_2 source;
    public final BannerAd adGateway;

    public AdGatedFlow(K5.I_2 observableFlow, BannerAd bannerAd, int i) {
        this.caseIndex = i;
        this.source = observableFlow;
        this.adGateway = bannerAd;
    }

    /**
     * Both cases run the same steps, so caseIndex does not change the result. The value is
     * COROUTINE_SUSPENDED when collect suspends; otherwise it is Unit.INSTANCE, and collect's own
     * return value is dropped.
     */
    @Override
    public final Object c(K5.h_2 flowCollector, kotlin.coroutines.Continuation continuation) {
        int i = this.caseIndex;
        K5.g_2 flow = this.source;
        Object obj = null;
        switch (i) {
            case 0:
                Object collect = flow.collect(new BannerBottomFilter(flowCollector, this.adGateway), continuation);
                if (collect == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = collect;
                }
                return obj == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
            default:
                Object collect2 = flow.collect(new BannerBottomFilter(flowCollector, this.adGateway), continuation);
                if (collect2 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = collect2;
                }
                return obj == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
        }
    }
}
