/*
 * Resolves a color resource to its packed ARGB int through ContextCompat.
 */
package res

import android.content.Context
import androidx.core.content.ContextCompat

/** ContextCompat.getColor. */
object ColorLoader {
    @JvmStatic
    fun load(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
}
