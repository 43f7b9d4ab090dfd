/*
 * Feeds each ValueAnimator frame into one view property, with kind fixed at construction choosing
 * which one. Every branch casts target and animatedValue to its own types, so a kind paired with
 * the wrong target or value type throws ClassCastException.
 */
package app.media

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.widget.ImageView
import com.cyrorio.cyravia.ui.common.IosSwitchView
import com.cyrorio.cyravia.ui.home.ExpiryBarChartView
import com.cyrorio.cyravia.ui.mine.MineFragment
import com.cyrorio.cyravia.ui.mine.MineThemeSegmentsView

/**
 * Kind and target are read on every frame and never change.
 */
class AnimatorUpdateDispatcher(val kind: Int, val target: Any?) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val switchView = target as IosSwitchView
                val progress = animation.animatedValue as Float
                switchView.progress = progress
                // The switch draws itself from progress, so invalidate forces a redraw that shows
                // the new frame.
                switchView.invalidate()
            }
            1 -> {
                val chartView = target as ExpiryBarChartView
                val growFraction = animation.animatedValue as Float
                chartView.growFraction = growFraction
                chartView.invalidate()
            }
            2 -> {
                val imageView = target as ImageView
                // The animated int is used as a packed color and applied as a tint to every state
                // of the image.
                val animatedValue = animation.animatedValue as Int
                imageView.imageTintList = ColorStateList.valueOf(animatedValue)
            }
            3 -> {
                val fragment = target as MineFragment
                // Throws if the fragment's binding is null, so the animator must not run after the
                // binding is gone.
                val binding = fragment.binding!!
                val shimmerView = binding.shimmerView as com.cyrorio.cyravia.ui.common.ShimmerSweepView
                val sweepProgress = animation.animatedValue as Float
                shimmerView.setSweepProgress(sweepProgress)
            }
            4 -> {
                val segmentsView = target as MineThemeSegmentsView
                val pillIndex = animation.animatedValue as Float
                segmentsView.pillIndex = pillIndex
                segmentsView.invalidate()
            }
            else -> {
                // Any kind above 4 or below 0 falls through to this branch.
                // The fading view of a library transition (a shrunk type that no library here maps).
                val view = target as android.view.View
                val alpha = animation.animatedValue as Float
                // View.setAlpha redraws the view itself, so no invalidate is needed here.
                view.alpha = alpha
            }
        }
    }
}
