package viewcompat;

import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * The per-view state of unhandled key dispatch before API 28 (AndroidX ViewCompat's UnhandledKeyEventManager):
 * the views with listeners, the keys captured by a view until their release, and the last event seen.
 */
public final class UnhandledKeyState {
    public static final ArrayList<WeakReference<View>> trackedViews = new ArrayList<>();

    public WeakHashMap<View, Boolean> viewsWithListeners;
    public SparseArray<WeakReference<View>> capturedKeys;
    public WeakReference<KeyEvent> lastEvent;
}
