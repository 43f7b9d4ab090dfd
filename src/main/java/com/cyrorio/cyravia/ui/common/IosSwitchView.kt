/*
 * Draws a toggle with a rounded track and a circular knob, both driven by a single progress value
 * from 0 (off) to 1 (on). Setting checked starts a 200 ms animation of progress. Each frame
 * recolors the track between the off and brand colors and slides the knob. A click flips checked,
 * then notifies the listener. The checked state is saved and restored through SwitchSavedState,
 * and restoring snaps progress without animating.
 */
package com.cyrorio.cyravia.ui.common

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import com.cyrorio.cyravia.R
import compat.receiver.ColorCompat
import app.media.IosSwitchChangeListener
import app.media.SwitchSavedState

// iOS 风格开关（原生 View）
class IosSwitchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var checked: Boolean = false
        set(value) {
            // A repeated value returns early, so no animation restarts.
            if (field == value) return
            field = value
            animateTo(if (value) 1f else 0f)
        }

    var onCheckedChangeListener: IosSwitchChangeListener? = null

    private val density = resources.displayMetrics.density
    /**
     * Inside this class only the animator and restore write it. A write from outside shows only
     * after invalidate().
     */
    var progress = 0f
    private var animator: ValueAnimator? = null

    // 开/关填色 · 旋钮白 · 旋钮描边
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val knobPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val argbEvaluator = ArgbEvaluator()
    private val brandColor = ColorCompat.getColor(context, R.color.brand_fill)
    private val offColor = ColorCompat.getColor(context, R.color.icon_bg_gray)
    private val dividerColor = ColorCompat.getColor(context, R.color.divider)

    init {
        isClickable = true
        isFocusable = true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The default size is 48dp by 28.8dp. At density 2 that gives 96 by 57 px, because 57.6
        // truncates to 57. A smaller or exact measure spec overrides these.
        val width = resolveSize((48 * density).toInt(), widthMeasureSpec)
        val height = resolveSize((28.8f * density).toInt(), heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        val radius = h / 2f
        // 底轨随 progress 在关/开色之间插值
        val trackColor = argbEvaluator.evaluate(progress, offColor, brandColor) as Int
        fillPaint.color = trackColor
        canvas.drawRoundRect(0f, 0f, w, h, radius, radius, fillPaint)
        // 旋钮白 + 1dp 描边
        val knobR = (h - 2f * density * 2f) / 2f
        // left and right bound the knob centre 2dp in from each end. With w=96: left=28.5,
        // right=67.5, and progress 0.5 gives cx=48.
        val left = 2f * density + knobR
        val right = w - 2f * density - knobR
        val cx = left + (right - left) * progress
        val cy = h / 2f
        canvas.drawCircle(cx, cy, knobR, knobPaint)
        strokePaint.color = dividerColor
        strokePaint.strokeWidth = 1f * density
        // Shrinking the radius by half the stroke width keeps the 1dp outline inside the knob
        // edge.
        canvas.drawCircle(cx, cy, knobR - strokePaint.strokeWidth / 2f, strokePaint)
    }

    override fun performClick(): Boolean {
        // A plain OnClickListener runs here and still sees the old checked value.
        super.performClick()
        checked = !checked
        // The listener gets the new value. Setting checked in code never notifies it.
        onCheckedChangeListener?.let {
            it.onSwitchChanged(this, checked)
        }
        return true
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // 禁用时透明度 0.4
        alpha = if (enabled) 1f else 0.4f
    }

    override fun onSaveInstanceState(): Parcelable {
        return SwitchSavedState(super.onSaveInstanceState()).also {
            it.checked = checked
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SwitchSavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        // The setter starts an animation here. The next two lines cancel it and jump progress to
        // the end, so a restored view appears without sliding.
        checked = state.checked
        animator?.cancel()
        progress = if (checked) 1f else 0f
        invalidate()
    }

    private fun animateTo(target: Float) {
        animator?.cancel()
        // Starting from the current progress lets a mid-animation reversal continue from the
        // knob's present position.
        animator = ValueAnimator.ofFloat(progress, target).apply {
            duration = 200L
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

}
