/*
 * Continuation for BannerBottomFilter.b that keeps result and label between suspensions; resuming
 * through l stores the value and calls b again with null and itself.
 */
package app.stockin.state;

public final class CollectContinuation extends q5.c_2 {
    public Object result;
    public int label;
    public final BannerBottomFilter owner;

    public CollectContinuation(BannerBottomFilter bannerBottomFilter, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = bannerBottomFilter;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        // Flags the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.b(null, this);
    }
}
