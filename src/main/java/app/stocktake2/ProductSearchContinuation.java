/*
 * Saved frame for a suspended image upload; each resume stores the delivered value in result and
 * calls uploadImage again with a null first argument and this frame.
 */
package app.stocktake2;

import suspending.ContinuationFrame;

/** Resumption state of ImageUploader.uploadImage. */
public final class ProductSearchContinuation extends ContinuationFrame {
    public Object result;

    public int label;
    public final ImageUploader owner;

    public ProductSearchContinuation(ImageUploader owner, ContinuationFrame continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object resumeStep(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.uploadImage(null, this);
    }
}
