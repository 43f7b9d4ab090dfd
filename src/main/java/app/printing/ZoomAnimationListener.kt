/*
 * Animates a zoom by interpolating the scale on each frame and moving the translation in
 * proportion, then clamping and redrawing.
 */
package app.printing

import android.animation.ValueAnimator
import com.cyrorio.cyravia.ui.document.PrintPreviewImageView

class ZoomAnimationListener(
    private val fromScale: Float, private val toScale: Float,
    private val imageView: PrintPreviewImageView, private val fromX: Float, private val toX: Float,
    private val fromY: Float, private val toY: Float
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val f = animator.animatedValue as Float
        val scale = (toScale - fromScale) * f + fromScale
        // This is the ratio to the start scale, so fromScale must be non-zero. Example: scaling
        // from 1 to 2 at fraction 0.5 gives scale 1.5 and t 1.5; with fromX 0 and toX 100,
        // translateX becomes 150.
        val t = scale / fromScale
        imageView.zoom = scale
        imageView.translateX = fromX - t * (fromX - toX)
        imageView.translateY = fromY - t * (fromY - toY)
        imageView.constrainTranslation()
        imageView.updateMatrix()
    }
}
