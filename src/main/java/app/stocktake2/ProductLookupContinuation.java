/*
 * Saved frame for a suspended interstitial decision on an InterstitialGate, which keeps the gate
 * in stage between steps.
 */
package app.stocktake2;

import suspending.ContinuationFrame;

/** Resumption state of InterstitialGate.shouldShowInterstitial. */
public final class ProductLookupContinuation extends ContinuationFrame {
    public InterstitialGate stage;

    public Object result;

    public int label;

    public final InterstitialGate owner;

    public ProductLookupContinuation(InterstitialGate owner, ContinuationFrame continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object resumeStep(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The long argument passed back is 0; the resumed call receives this frame, whose result
        // field now holds the delivered value.
        return this.owner.shouldShowInterstitial(0L, this);
    }
}
