/*
 * Process-wide holder for one ImageEngine, created from the supplied context on the first request.
 */
package imagecache;

import android.content.Context;

import imagesetup.EngineFactory;

/** Lazily initialized singleton image engine, guarded by double-checked locking. */
public final class CacheHolder {
    /**
     * volatile makes the unlocked first read see a fully built engine that another thread has
     * published.
     */
    public static volatile ImageEngine sharedInstance;
    public static final CacheHolder lock = new CacheHolder();

    public static final ImageEngine getInstance(Context context) {
        ImageEngine instance = sharedInstance;
        if (instance == null) {
            synchronized (lock) {
                // Re-reading under the lock stops a second thread that waited here from building
                // another engine.
                instance = sharedInstance;
                if (instance == null) {
                    context.getApplicationContext();
                    ImageEngine created = EngineFactory.create(context);
                    sharedInstance = created;
                    return created;
                }
            }
        }
        return instance;
    }
}
