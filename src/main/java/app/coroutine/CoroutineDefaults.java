package app.coroutine;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** Process-wide state shared by the ad code: the resumed activity that ads are shown over. */
public final class CoroutineDefaults {
    /** Set by ActivityTracker on resume, cleared on pause/destroy; read by PangleAdGateway. */
    public static volatile WeakReference<Activity> activityRef;

    /** Whole days from fromMillis to toMillis (negative when toMillis is earlier). */
    public static long daysBetween(long toMillis, long fromMillis) {
        return Math.floorDiv(toMillis - fromMillis, 86_400_000L);
    }

    private CoroutineDefaults() {
    }

    /** The day-summary total entry (ViewHelpers.bindTotalEntry) under the name the stock-in collector calls. */
    public static void updateArrow(android.widget.ImageView arrow, androidx.constraintlayout.widget.ConstraintLayout entry, int totalQuantity) {
        app.ui.ViewHelpers.bindTotalEntry(arrow, entry, totalQuantity);
    }
}
