package app.context;

/**
 * The preview-surface setup callback role that app.media.InsetsHandler also carries (a CameraX
 * preview implementation detail merged into it by the shrinker; the app itself never calls it).
 */
public interface SurfaceConfigurer {
    void configureSurface(FrameInfo frame);
}
