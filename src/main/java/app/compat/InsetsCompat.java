/*
 * Static wrappers around the platform window-insets APIs. They build animation bounds and
 * animations, set the insets of a type on a builder, and make a window fit system windows again;
 * noOp does nothing.
 */
package app.compat;

import android.graphics.Insets;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public abstract class InsetsCompat {
    public static WindowInsetsAnimation.Bounds build(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static void construct(WindowInsets.Builder builder, int type, Insets insets) {
        builder.setInsets(type, insets);
    }

    public static WindowInsetsAnimation proceed(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    /**
     * Only sets decorFitsSystemWindows back to true, so the system bars again inset the window's
     * content.
     */
    public static void unregister(Window window) {
        window.setDecorFitsSystemWindows(true);
    }

    // Intentionally empty.
    public static void noOp() {
    }
}
