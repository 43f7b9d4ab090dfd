package app.core;

/** CameraX's DeferrableSurface (a surface handed out later, getSurface() is its future) under the name its callers cast to. */
public abstract class DeferrableSurface extends androidx.camera.core.impl.DeferrableSurface {
}
