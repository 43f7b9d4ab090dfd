/*
 * Sets an outline from a path with Outline.setPath, available from API 30.
 */
package outline

import android.graphics.Outline
import android.graphics.Path

/** Outline.setPath (API 30). */
object OutlineApi30 {
    @JvmStatic
    fun setPath(outline: Outline, path: Path) = outline.setPath(path)
}
