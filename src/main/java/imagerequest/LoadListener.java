package imagerequest;

/** Listener of an image load's events (imagecache.NoOpListener ignores them). */
public interface LoadListener {
    void onEvent();
}
