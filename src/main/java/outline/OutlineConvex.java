package outline;

import android.graphics.Outline;
import android.graphics.Path;

/** Outline.setConvexPath (before API 30) under the name its caller uses. */
public final class OutlineConvex {
    private OutlineConvex() {}

    @SuppressWarnings("deprecation")
    public static void setConvexPath(Outline outline, Path path) { outline.setConvexPath(path); }
}
