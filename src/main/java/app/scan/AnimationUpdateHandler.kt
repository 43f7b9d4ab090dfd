package app.scan

import android.animation.ValueAnimator
import android.view.View
import com.cyrorio.cyravia.ui.scan.ScanFragment

class AnimationUpdateHandler(
    val view: View,
    val kind: Int,
    val target: Any,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // Kind 0 moves the view while the scan fragment's binding exists; any other kind redraws the animated view's parent.
        when (kind) {
            0 -> {
                val fragment = target as ScanFragment
                // The binding is null once the fragment's view is gone, so updates are then
                // ignored.
                if (fragment.binding != null) {
                    // The animator must produce Float values for kind 0.
                    view.translationY = animator.animatedValue as Float
                }
            }

            else -> (view.parent as View).invalidate()
        }
    }
}
