/*
 * Every ImageQueue member forwards to the one wrapped loader, so defaults, the component registry,
 * both caches and all requests are the loader's own. A caller holding this wrapper or the loader
 * itself sees the same state.
 */
package imagecache;

import coil.ComponentRegistry;
import coil.ImageLoader;
import coil.disk.DiskCache;
import coil.memory.MemoryCache;
import coil.request.DefaultRequestOptions;
import coil.request.Disposable;
import coil.request.ImageRequest;
import kotlin.coroutines.Continuation;

/** Coil's {@link ImageLoader} (its RealImageLoader) under the name the shared-instance holder keeps; delegates to a real loader. */
public final class ImageEngine implements ImageQueue {
    private final ImageLoader loader;

    public ImageEngine(ImageLoader loader) { this.loader = loader; }

    /** RealImageLoader's execute step, as its continuation resumes it. */
    public static Object execute(ImageEngine owner, ImageRequest request, Continuation continuation) {
        // Goes through owner's instance execute, which returns either the finished result or
        // Kotlin's suspension marker when the request has not completed yet.
        return owner.execute(request, continuation);
    }

    @Override public DefaultRequestOptions getDefaults() { return loader.getDefaults(); }

    @Override public ComponentRegistry getComponents() { return loader.getComponents(); }

    @Override public MemoryCache getMemoryCache() { return loader.getMemoryCache(); }

    @Override public DiskCache getDiskCache() { return loader.getDiskCache(); }

    /**
     * Returns at once with a Disposable that can cancel the request, whereas execute suspends
     * until the result is ready.
     */
    @Override public Disposable enqueue(ImageRequest request) { return loader.enqueue(request); }

    @Override public Object execute(ImageRequest request, Continuation continuation) { return loader.execute(request, continuation); }

    /**
     * Shuts down the wrapped loader itself, which also affects any other holder of that loader.
     */
    @Override public void shutdown() { loader.shutdown(); }

    /**
     * The builder starts from the wrapped loader's settings, and building it gives a plain
     * ImageLoader rather than an ImageEngine.
     */
    @Override public ImageLoader.Builder newBuilder() { return loader.newBuilder(); }
}
