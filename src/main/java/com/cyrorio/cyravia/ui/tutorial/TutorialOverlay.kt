/*
 * Dims the screen with a rounded hole over a registered tutorial anchor view and places a title
 * and description bubble beside it. showStep looks up the step's anchor in TutorialAnchors, hides
 * the overlay and retries when the anchor is unusable, and otherwise hands the anchor to
 * updateHighlight. updateHighlight runs again from global-layout and scroll listeners, maps the
 * anchor into this view's coordinates and requests layout. onLayout then puts the bubble below or
 * above the hole. dispatchTouchEvent lets a gesture that starts in the hole reach the views
 * underneath, sends touches on the bubble to it and swallows the rest.
 */
package com.cyrorio.cyravia.ui.tutorial

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import binding2.StateEmptyBinding
import com.cyrorio.cyravia.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.math.roundToInt

class TutorialOverlay(context: Context) : FrameLayout(context) {

    /**
     * Added before the bubble, so it draws underneath it; its holeRect always mirrors
     * highlightRect.
     */
    private val maskView = MaskView(context)

    /**
     * binding.root is the bubble layout that onLayout places and getTargetBounds reports.
     */
    private val binding: StateEmptyBinding

    /**
     * Anchor currently highlighted; it is null while hidden, which turns updateHighlight into a
     * no-op.
     */
    private var targetView: View? = null

    /**
     * Hole in this overlay's coordinates, padded and clamped to its bounds; empty means there is
     * no target, and onLayout and dispatchTouchEvent both check for that.
     */
    private val highlightRect = RectF()
    /**
     * Last arguments to showStep, replayed by retryRunnable; a change in either one resets
     * retryCount.
     */
    @JvmField
    var currentStep: TutorialUiState? = null
    @JvmField
    var currentKey: String? = null
    private var retryCount = 0
    /**
     * Cancelled and cleared on detach; nothing in this class assigns it.
     */
    @JvmField var pendingJob: CoroutineScope? = null
    /**
     * Remembers whose ViewTreeObserver holds scrollListener, so the listener is removed from that
     * same observer.
     */
    private var observedView: View? = null
    /**
     * Set on ACTION_DOWN and kept for the whole gesture; true makes dispatchTouchEvent return
     * false, so events reach the views below.
     */
    private var consumeTouches = false

    /**
     * If showStep has since been given a null state, currentStep is null and a queued run does
     * nothing.
     */
    private val retryRunnable = Runnable {
        if (currentStep != null) {
            showStep(currentStep, currentKey)
        }
    }

    /**
     * Recomputing on every layout and scroll keeps the hole on the anchor as it moves.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        updateHighlight()
    }

    private val scrollListener = ViewTreeObserver.OnScrollChangedListener {
        updateHighlight()
    }

    companion object {

        const val DEFAULT_STATE = 0
    }

    init {
        // Stays hidden until showStep finds a usable anchor.
        visibility = GONE

        val inflater = LayoutInflater.from(context)

        // Inflated against this view only for layout params, then added explicitly below.
        val tutorialBubbleView = inflater.inflate(R.layout.view_tutorial_bubble, this, false)

        // Each lookup fails fast with an exception naming the missing id resource.
        val skip = tutorialBubbleView.findViewById<TextView>(R.id.btn_tutorial_skip)
            ?: throw NullPointerException(
                "Missing required view with ID: " + tutorialBubbleView.resources.getResourceName(R.id.btn_tutorial_skip)
            )

        val tutorialDescView = tutorialBubbleView.findViewById<TextView>(R.id.tv_tutorial_desc)
            ?: throw NullPointerException(
                "Missing required view with ID: " + tutorialBubbleView.resources.getResourceName(R.id.tv_tutorial_desc)
            )

        val messageView = tutorialBubbleView.findViewById<TextView>(R.id.tv_tutorial_title)
            ?: throw NullPointerException(
                "Missing required view with ID: " + tutorialBubbleView.resources.getResourceName(R.id.tv_tutorial_title)
            )

        // The layout root must be a LinearLayout or this cast throws.
        val bubble = tutorialBubbleView as LinearLayout

        binding = StateEmptyBinding(bubble, skip, tutorialDescView, messageView)

        // -1 is MATCH_PARENT for both width and height.
        addView(maskView, LayoutParams(-1, -1))
        addView(bubble)
        bubble.visibility = GONE
        skip.setOnClickListener {
            // The click does nothing unless the manager's current value is a TutorialUiState;
            // otherwise SkipClickListener handles it.
            val nextState = TutorialManager.uiState.value as? TutorialUiState ?: return@setOnClickListener
            SkipClickListener().onClick(it)
        }
    }

    /**
     * Bubble bounds, already in overlay coordinates because the bubble is a direct child; null
     * while it is hidden or has zero size.
     */
    fun getTargetBounds(): TutorialRect? {
        val root = binding.root
        if (root.visibility == VISIBLE && root.width != 0 && root.height != 0) {
            return TutorialRect(root.left, root.top, root.right, root.bottom)
        }
        return null
    }

    private fun detachScrollListener() {
        val view = observedView ?: return
        // Removing a listener from an observer that is no longer alive throws
        // IllegalStateException; observedView is cleared either way.
        if (view.viewTreeObserver.isAlive) {
            view.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
        }
        observedView = null
    }

    fun showStep(
        uiState: TutorialUiState?,
        anchorKey: String?
    ) {
        // Only a new step or key restores the retry budget; retryRunnable passes the same values,
        // so its calls keep counting.
        if (uiState != currentStep || anchorKey != currentKey) retryCount = 0
        currentStep = uiState
        currentKey = anchorKey
        val step = uiState?.step
        // A missing key, an entry that is not a WeakReference, or a collected referent all end as
        // null.
        val anchorRef = step?.anchorKey?.let { key ->
            TutorialAnchors.anchors[key] as? java.lang.ref.WeakReference<View>
        }
        val view = anchorRef?.get()?.takeIf { it.isAttachedToWindow && it.isShown }
        // Hides when there is no step, the current key differs from the step's page, the anchor is
        // unusable, or the anchor sits in another window.
        if (step == null || anchorKey != step.page || view == null || view.rootView != rootView) {
            visibility = GONE
            consumeTouches = false
            targetView = null
            detachScrollListener()
            binding.root.visibility = GONE
            // An empty hole stops onLayout from placing the bubble and dispatchTouchEvent from
            // treating any touch as inside the hole.
            highlightRect.setEmpty()
            maskView.holeRect.set(highlightRect)
            maskView.invalidate()
            // The anchor may not be laid out yet, so try again a limited number of times
            if (uiState != null && retryCount < 10) {
                // Ten tries at 400 ms apart: an anchor that never appears is given up on after
                // about 4 s, until the state or key changes again.
                retryCount++
                removeCallbacks(this.retryRunnable)
                postDelayed(this.retryRunnable, 400L)
                return
            } else {
                return
            }
        }
        // Clears the budget and any queued retry so a stale run cannot come back in.
        retryCount = 0
        removeCallbacks(this.retryRunnable)
        targetView = view
        // Moving the listener only for a new view keeps repeated calls from registering it twice.
        if (view != observedView) {
            detachScrollListener()
            observedView = view
            val viewTreeObserver = view.viewTreeObserver
            viewTreeObserver.addOnScrollChangedListener(this.scrollListener)
        }
        binding.actionButton.setText(step.descRes)
        binding.messageView.setText(step.titleRes)
        binding.root.visibility = VISIBLE
        // Showing triggers a layout; if the width is still 0, updateHighlight returns early and
        // the global-layout listener supplies the hole afterwards.
        visibility = VISIBLE
        updateHighlight()
    }

    /**
     * Rounds to the nearest pixel; for example, 8 dp at density 2.0 is 16.
     */
    private fun dpToPx(dp: Int) = (dp * resources.displayMetrics.density).roundToInt()

    fun updateHighlight() {
        val target = targetView
        // With no target, a detached view or an unmeasured overlay, the previous hole stays as it
        // is.
        if (target == null || !isAttachedToWindow || !target.isAttachedToWindow || width == 0 || height == 0) return
        val targetLocation = IntArray(2)
        target.getLocationOnScreen(targetLocation)
        val selfLocation = IntArray(2)
        getLocationOnScreen(selfLocation)
        // The difference of the two screen positions gives overlay coordinates: a target at (100,
        // 500) on an overlay at (0, 80) gives left 100 and top 420.
        val left = targetLocation[0] - selfLocation[0]
        val top = targetLocation[1] - selfLocation[1]
        val right = target.width + left
        val bottom = target.height + top
        val pad = dpToPx(8)

        val overlayWidth = this.width
        val overlayHeight = this.height
        // Pads each side, then clamps: a 200x50 target at (100, 420) with 16 px of padding becomes
        // (84, 404, 316, 486) on a larger overlay.
        val paddedLeft = left - pad
        val paddedTop = top - pad
        val paddedRight = right + pad
        val paddedBottom = bottom + pad
        val clampedLeft = if (paddedLeft < 0) 0f else paddedLeft.toFloat()
        val clampedTop = if (paddedTop < 0) 0f else paddedTop.toFloat()
        val clampedRight = if (paddedRight > overlayWidth) overlayWidth.toFloat() else paddedRight.toFloat()
        val clampedBottom = if (paddedBottom > overlayHeight) overlayHeight.toFloat() else paddedBottom.toFloat()
        // Compared before set so that requestLayout below runs only on a real change.
        val moved = highlightRect.left != clampedLeft || highlightRect.top != clampedTop || highlightRect.right != clampedRight || highlightRect.bottom != clampedBottom
        highlightRect.set(clampedLeft, clampedTop, clampedRight, clampedBottom)

        maskView.holeRect.set(highlightRect)
        maskView.invalidate()

        // The width is 300 dp, limited by the overlay minus 16 dp per side: at density 2 and width
        // 1080, min(600, 1016) = 600.
        val overlayPadding = dpToPx(16) * 2
        val maxBubbleWidth = dpToPx(300)
        val availableWidth = width - overlayPadding
        val targetWidth = minOf(maxBubbleWidth, availableWidth)
        // Written only when it differs, because assigning layoutParams requests another layout.
        if (targetWidth > 0 && binding.root.layoutParams.width != targetWidth) {
            val params = binding.root.layoutParams as LayoutParams
            params.width = targetWidth
            binding.root.layoutParams = params
        }

        // onLayout positions the bubble from highlightRect, so a new hole needs a new layout pass;
        // an unchanged one needs none (this runs from the global-layout listener).
        if (moved) requestLayout()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val viewTreeObserver = viewTreeObserver
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    /**
     * Drops the queued retry, the job and both listeners, so nothing calls back into a detached
     * view.
     */
    override fun onDetachedFromWindow() {
        removeCallbacks(retryRunnable)
        pendingJob?.cancel()
        pendingJob = null
        viewTreeObserver.takeIf { it.isAlive }?.removeOnGlobalLayoutListener(layoutListener)
        detachScrollListener()
        super.onDetachedFromWindow()
    }

    /** Edges in, right and bottom out; a null rect holds no point. */
    private fun isPointInRect(rect: TutorialRect?, x: Float, y: Float): Boolean =
        rect != null && x >= rect.left && x < rect.right && y >= rect.top && y < rect.bottom

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // While the overlay is not visible it returns false for every event, so touches go to what
        // lies underneath.
        if (visibility == View.VISIBLE) {
            if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
                // Rounded so it can be compared in the same integer form as the bubble rect.
                val highRect = if (highlightRect.isEmpty) null else {
                    TutorialRect(
                        highlightRect.left.roundToInt(),
                        highlightRect.top.roundToInt(),
                        highlightRect.right.roundToInt(),
                        highlightRect.bottom.roundToInt()
                    )
                }

                // A press on the bubble stays with the bubble even where it overlaps the hole.
                val targetRect = getTargetBounds()
                val inHighlight = isPointInRect(highRect, ev.x, ev.y)
                val inTarget = isPointInRect(targetRect, ev.x, ev.y)
                // A gesture starting in the highlighted hole passes through to the views below
                consumeTouches = inHighlight && !inTarget
            }
            // Outside a pass-through gesture, events inside the bubble (edges inclusive here) go
            // to the children; all others are swallowed.
            if (!consumeTouches) {
                val triTargetRect = getTargetBounds()
                val x = ev.x
                val y = ev.y
                val inTarget = triTargetRect != null &&
                    x >= triTargetRect.left && x <= triTargetRect.right &&
                    y >= triTargetRect.top && y <= triTargetRect.bottom
                return if (inTarget) super.dispatchTouchEvent(ev) else true
            }
        }
        return false
    }

    /**
     * Replaces FrameLayout's placement: the mask fills the overlay, and the measured bubble is
     * positioned against highlightRect.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val width = r - l
        val height = b - t
        maskView.layout(0, 0, width, height)
        val bubble = binding.root
        // With no hole, a hidden bubble or no measured width, the bubble gets a zero rect.
        if (highlightRect.isEmpty || bubble.visibility != VISIBLE || bubble.measuredWidth <= 0) {
            bubble.layout(0, 0, 0, 0)
            return
        }
        val hLeft = highlightRect.left.roundToInt()
        val hTop = highlightRect.top.roundToInt()
        val hRight = highlightRect.right.roundToInt()
        val hBottom = highlightRect.bottom.roundToInt()
        val bubbleWidth = bubble.measuredWidth
        val bubbleHeight = bubble.measuredHeight
        val gap = dpToPx(12)
        val edge = dpToPx(16)
        val maxLeft = width - edge - bubbleWidth
        // Centred on the hole and kept edge away from both sides. If the bubble is wider than the
        // room, maxLeft is replaced by edge, because coerceIn throws when its minimum exceeds its
        // maximum. Example: a hole from 84 to 316 with a 600-wide bubble gives 200 − 300 = −100,
        // which is raised to 32 at an edge of 32.
        val bubbleLeft = ((hLeft + hRight) / 2 - bubbleWidth / 2).coerceIn(edge, if (maxLeft < edge) edge else maxLeft)
        // Placed below the hole by default, for example 486 + 24 = 510. If that crosses the bottom
        // margin it flips above the hole; if above would cross the top margin it is pinned at edge
        // and may cover the hole.
        var bubbleTop = hBottom + gap
        if (bubbleTop + bubbleHeight > height - edge) {
            val altTop = hTop - gap - bubbleHeight
            bubbleTop = if (altTop < edge) edge else altTop
        }
        bubble.layout(bubbleLeft, bubbleTop, bubble.measuredWidth + bubbleLeft, bubble.measuredHeight + bubbleTop)
    }

    @SuppressLint("ViewConstructor")
    class MaskView(context: Context) : View(context) {

        /**
         * Fills everything outside the hole, or the whole view when there is no hole.
         */
        private val backgroundColor = ContextCompat.getColor(context, R.color.barcode_bubble_bg)

        // 镂空矩形
        val holeRect = RectF()

        // 用于“清除”绘制
        private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // CLEAR makes every covered pixel fully transparent whatever the paint colour.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }

        // 边框
        private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = 2 * resources.displayMetrics.density
            color = ContextCompat.getColor(context, R.color.brand)
        }

        /**
         * The same radius is used for the cleared hole and its outline, so the two line up.
         */
        private val cornerRadius = 20 * resources.displayMetrics.density

        override fun onDraw(canvas: Canvas) {
            if (holeRect.isEmpty) {
                // 兜底：整体半透明
                canvas.drawColor(backgroundColor)
                return
            }
            // 使用 saveLayer 实现镂空
            val saveCount = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
            // 画背景
            canvas.drawColor(backgroundColor)
            // 在 holeRect 位置“挖空”
            val radius = cornerRadius
            canvas.drawRoundRect(holeRect, radius, radius, clearPaint)
            // The layer is composited before the outline is drawn, so clearPaint cannot erase the
            // outline; the 2 dp stroke is centred on the hole's edge.
            canvas.restoreToCount(saveCount)
            // 画边框（在镂空外层画）
            canvas.drawRoundRect(holeRect, radius, radius, strokePaint)
        }
    }
}
