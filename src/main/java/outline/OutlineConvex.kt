/*
 * Sets an outline from a convex path on APIs before 30; the deprecation warning of later APIs is
 * silenced.
 */
package outline

import android.graphics.Outline
import android.graphics.Path

/** Outline.setConvexPath, for APIs before 30. */
object OutlineConvex {
    @Suppress("DEPRECATION")
    @JvmStatic
    fun setConvexPath(outline: Outline, path: Path) = outline.setConvexPath(path)
}
