/*
 * Loads a drawable resource through ContextCompat, returning null where ContextCompat.getDrawable
 * does.
 */
package res

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** ContextCompat.getDrawable. */
object DrawableLoader {
    @JvmStatic
    fun load(context: Context, drawableRes: Int): Drawable? = ContextCompat.getDrawable(context, drawableRes)
}
