package surface;

/** Marker for the surface-setup callback role of app.media.InsetsHandler. */
public interface SurfaceSetup {
}
