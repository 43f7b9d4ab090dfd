package imagecache;

import imagerequest.LoadListener;

/** Listener that ignores every event. */
public final class NoOpListener implements LoadListener {
    /**
     * Shared instance; onEvent does nothing and holds no state, so every caller can use this one
     * copy.
     */
    public static final NoOpListener INSTANCE = new NoOpListener();

    @Override
    public void onEvent() {
    }
}
