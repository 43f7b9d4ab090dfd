package app.context;

import android.view.Surface;
import android.view.View;

import java.util.concurrent.Executor;

import camera.SurfaceCallback;

/** A preview frame request as SurfaceConfigurer receives it: the view to size from and where to hand the surface. */
public abstract class FrameInfo {
    public final View view;

    protected FrameInfo(View view) {
        this.view = view;
    }

    /** Hands over the surface; callback runs on executor once the surface is released. */
    public abstract void render(Surface surface, Executor executor, SurfaceCallback callback);
}
