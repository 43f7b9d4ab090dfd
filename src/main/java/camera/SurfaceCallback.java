package camera;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/** Releases a preview surface and its texture once the consumer is done with them (kind 0). */
public final class SurfaceCallback implements Runnable {
    public final Surface surface;
    public final int kind;
    public final SurfaceTexture surfaceTexture;

    public SurfaceCallback(Surface surface, int kind, SurfaceTexture surfaceTexture) {
        this.surface = surface;
        this.kind = kind;
        this.surfaceTexture = surfaceTexture;
    }

    @Override
    public void run() {
        surface.release();
        surfaceTexture.release();
    }
}
