package imagesetup;

import android.content.Context;
import coil.ImageLoader;
import imagecache.ImageEngine;

/** Coil's default image-loader factory (ImageLoader.Builder(context).build()) under the name its holder calls. */
public final class EngineFactory {
    private EngineFactory() {}

    public static ImageEngine create(Context context) { return new ImageEngine(new ImageLoader.Builder(context).build()); }
}
