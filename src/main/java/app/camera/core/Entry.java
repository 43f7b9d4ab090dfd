package app.camera.core;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.SessionConfig;

/** CameraX's SessionConfig.OutputConfig under its shrunk name, as the surface sorter reads it: surface.containerClass. */
public final class Entry {
    public final Surface surface;

    public Entry(SessionConfig.OutputConfig outputConfig) {
        this.surface = new Surface(outputConfig.getSurface());
    }

    /** The output's DeferrableSurface; containerClass is the use case class that owns it. */
    public static final class Surface {
        public final Class<?> containerClass;

        Surface(DeferrableSurface surface) {
            this.containerClass = surface.getContainerClass();
        }
    }
}
