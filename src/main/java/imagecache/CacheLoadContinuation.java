/*
 * Saved frame for a suspended image execution that keeps the bitmap, engine, request, listener and
 * request handle between steps.
 */
package imagecache;

import android.graphics.Bitmap;

import coil.request.ImageRequest;
import imagerequest.RequestHandle;
import suspending.ContinuationFrame;

/** Resumption state of ImageEngine.execute. */
public final class CacheLoadContinuation extends ContinuationFrame {
    public Bitmap bitmap;
    public ImageEngine cache;

    public ImageRequest request;
    public NoOpListener listener;
    public RequestHandle fetcher;

    public Object result;
    public int label;

    public final ImageEngine owner;

    public CacheLoadContinuation(ImageEngine owner, ContinuationFrame continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object resumeStep(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resumption goes through the static ImageEngine.execute, which is passed the owning
        // engine explicitly, a null request argument and this frame.
        return ImageEngine.execute(this.owner, null, this);
    }
}
