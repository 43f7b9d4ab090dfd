package edge

import android.widget.EdgeEffect

/** AndroidX EdgeEffectCompat's glow pull before API 31. */
object EdgeEffectLegacy {
    @JvmStatic
    fun onPull(effect: EdgeEffect, deltaDistance: Float, displacement: Float) {
        effect.onPull(deltaDistance, displacement)
    }
}
