package p1;

import androidx.work.impl.constraints.trackers.ConstraintTracker;
import java.util.LinkedHashSet;

/** WorkManager's ConstraintTracker under its shrunk name: c is its lock, d its listeners, d() stops tracking. */
public class e {
    public final ConstraintTracker<?> tracker;
    public final Object c = new Object();
    public final LinkedHashSet<Object> d = new LinkedHashSet<>();

    public e(ConstraintTracker<?> tracker) {
        this.tracker = tracker;
    }

    public void d() {
        tracker.stopTracking();
    }
}
