/*
 * Forwards the stretch-effect distance query and the pull to AndroidX EdgeEffectCompat. @JvmStatic
 * lets Java call both as static methods.
 */
package edge

import android.widget.EdgeEffect
import androidx.core.widget.EdgeEffectCompat

/** AndroidX EdgeEffectCompat's API 31 stretch calls. */
object EdgeEffectApi31 {
    @JvmStatic
    fun distance(effect: EdgeEffect): Float = EdgeEffectCompat.getDistance(effect)

    @JvmStatic
    fun onPullDistance(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float =
        EdgeEffectCompat.onPullDistance(effect, deltaDistance, displacement)
}
