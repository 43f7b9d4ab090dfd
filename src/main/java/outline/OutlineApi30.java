package outline;

import android.graphics.Outline;
import android.graphics.Path;

/** Outline.setPath (API 30) under the name its caller uses. */
public final class OutlineApi30 {
    private OutlineApi30() {}

    public static void setPath(Outline outline, Path path) { outline.setPath(path); }
}
