/*
 * Draws a bar chart of per-slot counts on a Canvas, one bar per day or per month counted from
 * startMillis. update() stores the data, computeBarHeights() derives the Y-axis scale, plot
 * bounds, slot width and target bar heights, and startGrowAnimation() drives growFraction from 0
 * to 1 so onDraw scales each positive bar up from the bottom. onSizeChanged re-runs
 * computeBarHeights because the plot bounds depend on the view size. Touches map the finger's x to
 * a slot through indexAt and store it in selectedIndex, and onDraw then adds a rounded bubble with
 * the count and date for that bar; release or cancel clears it.
 */
package com.cyrorio.cyravia.ui.home;

import app.media.DateUtils;

import core.CoroutineDefaults;

import app.shelflife.ChartPeriod;
import app.shelflife.YAxisScale;
import app.shelflife.BubblePlacement;


import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;

import com.cyrorio.cyravia.R;

import java.util.Calendar;

/**
 * 临期长度分布柱状图。
 *
 * 自定义绘制（Canvas）。
 *
 * 特性：
 *   - 柱子从下至上"生长"动画
 *   - 按住拖动手指即可滑动查看各柱数量，松手消失
 *   - 选中柱子时绘制圆角浮框，显示数量 + 时间
 *
 * 两种数据模式：
 *   - 按天模式：每天一根柱（index = 天数偏移）
 *   - 按月模式：每月一根柱（index = 月份偏移）
 *
 * Y 轴刻度：最大值取 (实际最大值/10 + 1)*10，中间均分。
 */
public final class ExpiryBarChartView extends View {

    /**
     * Only the first mode.slotCount entries are scaled and drawn; any extra entries are ignored.
     * The array is kept as passed to update, not copied.
     */
    public int[] counts = new int[15];
    /**
     * Time of slot 0; the bubble adds the selected index to it as days or months with Calendar.
     */
    public long startMillis = DateUtils.startOfToday();

    // 当前模式（按天/按月）
    public ChartPeriod mode = ChartPeriod.DAYS_IDLE;

    // Y 轴
    public YAxisScale scale = new YAxisScale(10, 5);

    // 每柱目标高度（px）
    public float[] barHeights = new float[0];

    /**
     * Field initializers run after super() and before the constructor body, so the paints set up
     * there can already use density.
     */
    public final float density = getResources().getDisplayMetrics().density;

    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Dashed stroke for the two horizontal guide lines; it is built in the constructor because its
     * color comes from the context.
     */
    public final Paint dividerPaint;
    /**
     * Center-aligned, so the x passed to drawText is the bubble's center; its color is reset on
     * every draw to match the selected bar.
     */
    public final Paint labelPaint;
    public final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Reused across draws and reset before each use.
     */
    public final Path barPath = new Path();
    public final RectF barRect = new RectF();
    public final Path bubblePath = new Path();

    /**
     * Plot bounds in view pixels, taken from the padding, plus the width of one slot; all stay 0
     * until computeBarHeights first runs.
     */
    public float plotLeft, plotRight, plotTop, plotBottom, slotWidth;

    // ---- 生长动画 ----
    public float growFraction = 1f;
    /**
     * Incremented once per started grow animation and only read through its getter.
     */
    public int growStartCount = 0;
    /**
     * Set when the first animation starts; nothing in this class clears it.
     */
    public boolean growStarted;

    // ---- 选中 ----
    public int selectedIndex = -1;

    /**
     * The running grow animation, kept so that a new update or a detach can cancel it.
     */
    public ValueAnimator animator;

    // ---- 拖动 ----
    public float downX, downY;
    /**
     * True once a move has passed the horizontal threshold; until then moves do not change the
     * selection.
     */
    public boolean dragging;
    /**
     * Only stored and exposed through its getter and setter here.
     */
    public boolean hasInit;

    public ExpiryBarChartView(Context context) {
        this(context, null);
    }

    public ExpiryBarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(context.getColor(R.color.divider));
        dividerPaint.setStrokeWidth(density);
        dividerPaint.setPathEffect(new DashPathEffect(new float[]{6f * density, 4f * density}, 0));

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setTextSize(context.getResources().getDimension(R.dimen.text_xs));
        labelPaint.setTextAlign(Paint.Align.CENTER);

        setClickable(true);
    }

    /** Shows new bar counts for mode from startMillis: clears the selection, rescales and grows the bars. */
    public final void update(int[] counts, ChartPeriod mode, long startMillis) {
        this.counts = counts;
        this.mode = mode;
        this.startMillis = startMillis;
        // Dropping the old selection keeps a stale index from being drawn against the new bars.
        this.selectedIndex = -1;
        // Order matters: heights must be computed from the new counts and mode before the
        // animation starts.
        computeBarHeights();
        startGrowAnimation();
        invalidate();
    }

    /** 触发"从下至上"生长动画；没有大于 0 的数量时直接显示完整高度。 */
    public final void startGrowAnimation() {
        // Cancelling first stops an older listener from also writing growFraction.
        if (animator != null) animator.cancel();
        // At most one animator is started; the loop returns as soon as it finds a positive count.
        for (int i = 0; i < Math.min(counts.length, mode.slotCount); i++) {
            if (counts[i] > 0) {
                growFraction = 0f;
                growStartCount++;
                growStarted = true;
                ValueAnimator anim = ValueAnimator.ofFloat(0f, 1f);
                // 300 ms with deceleration, so the bars rise quickly and then slow down.
                anim.setDuration(300L);
                anim.setInterpolator(new DecelerateInterpolator());
                anim.addUpdateListener(animation -> {
                    growFraction = (float) animation.getAnimatedValue();
                    invalidate();
                });
                anim.start();
                animator = anim;
                return;
            }
        }
        // With no positive count there is nothing to grow; zero slots are drawn at the fixed
        // minimum height anyway.
        growFraction = 1f;
    }

    /**
     * 按 [counts] 重算各柱相对 Y 轴 max 的目标像素高度。
     * Y 轴 max = (实际最大值/10 + 1)*10，刻度恒为整数。
     */
    public final void computeBarHeights() {
        int max = counts.length == 0 ? 0 : counts[0];
        for (int i = 0; i < Math.min(counts.length, mode.slotCount); i++) if (counts[i] > max) max = counts[i];
        // Integer division: a max of 37 gives 40, 40 gives 50, and all zeros give 10, so for
        // non-negative counts scale.max is at least 10 and never zero.
        int axisMax = ((max / 10) + 1) * 10; // 最大值为 10 的整数倍时额外向上进一阶
        // The second scale value is half the max, which matches the middle guide line in onDraw.
        scale = new YAxisScale(axisMax, axisMax / 2);

        // Before layout the size is 0, so the plot height clamps to 0 and every positive count
        // gets only the minimum height until onSizeChanged recomputes.
        plotLeft = getPaddingLeft();
        plotRight = getWidth() - getPaddingRight();
        plotTop = getPaddingTop();
        plotBottom = getHeight() - getPaddingBottom();

        int n = counts.length;
        n = Math.min(n, mode.slotCount);
        // For example, a 300 px plot with 15 slots gives slots 20 px wide.
        slotWidth = n > 0 ? (plotRight - plotLeft) / n : 0f;
        float plotHeight = Math.max(0f, plotBottom - plotTop);
        float minBarHeightPx = 8f * density;   // 数量大于 0 时的最小柱高

        float[] target = new float[n];
        for (int i = 0; i < n; i++) {
            int c = counts[i];
            // Heights are linear in the count: count 20, plot height 200 and max 40 give 100 px,
            // while count 1 gives 5 px and is raised to 8 dp.
            target[i] = c > 0
                    ? Math.max(minBarHeightPx, (c * plotHeight / scale.max))
                    : 0f;
        }
        barHeights = target;
    }

    /** 把视图坐标 x 映射到当前数据集索引，返回 -1 表示在图表左/右之外。 */
    private int indexAt(float x) {
        if (x < plotLeft || x > plotRight || slotWidth <= 0) return -1;
        int i = (int) ((x - plotLeft) / slotWidth);
        // An x exactly at plotRight yields i == n, so the clamp pulls it back to the last slot.
        // The clamp uses mode.slotCount, so onDraw still checks the index against barHeights.
        return androidx.core.math.MathUtils.clamp(i, 0, mode.slotCount - 1);
    }

    public final void selectAt(float x) {
        int idx = indexAt(x);
        // Redraws only when the slot changes, so moves within one slot cause no redraw.
        if (idx != selectedIndex) {
            selectedIndex = idx;
            invalidate();
        }
    }

    public final float[] getBarHeights$app_release() {
        return barHeights;
    }

    public final float getGrowFraction$app_release() {
        return growFraction;
    }

    public final int getGrowStartCount$app_release() {
        return growStartCount;
    }

    public final boolean getHasInit() {
        return hasInit;
    }

    public final ChartPeriod getMode$app_release() {
        return mode;
    }

    public final float getPlotBottom$app_release() {
        return plotBottom;
    }

    public final float getPlotLeft$app_release() {
        return plotLeft;
    }

    public final float getPlotRight$app_release() {
        return plotRight;
    }

    public final float getPlotTop$app_release() {
        return plotTop;
    }

    public final int getSelectedIndex$app_release() {
        return selectedIndex;
    }

    public final float getSlotWidth$app_release() {
        return slotWidth;
    }

    public final void setHasInit(boolean hasInit) {
        this.hasInit = hasInit;
    }

    @Override
    public final void onDetachedFromWindow() {
        // The bars are left at full height so a reattached view is not stuck partly grown.
        if (animator != null) animator.cancel();
        animator = null;
        growFraction = 1f;
        super.onDetachedFromWindow();
    }

    @Override
    public final boolean performClick() {
        super.performClick();
        return true; // 始终视为已处理点击
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Selecting on down shows the bubble for a press without movement. Returning true
            // keeps the rest of the gesture coming to this view.
            case MotionEvent.ACTION_DOWN: {
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                selectAt(event.getX());
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                if (!dragging) {
                    float dx = Math.abs(event.getX() - downX);
                    float dy = Math.abs(event.getY() - downY);
                    // A drag starts only for a move over 20 px that is more horizontal than
                    // vertical: dx 25 and dy 10 starts one, but dx 25 and dy 30 does not and
                    // leaves the gesture to the parent.
                    if (dx > 20f && dx > dy) {
                        dragging = true;
                        ViewParent vp1 = getParent();
                        if (vp1 != null) vp1.requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (dragging) selectAt(event.getX());
                return true;
            }
            case MotionEvent.ACTION_UP: {
                // A click is reported only if a bar was selected at release, that is, if the
                // finger ended inside the plot.
                boolean wasActive = selectedIndex >= 0;
                ViewParent vp2 = getParent();
                if (vp2 != null) vp2.requestDisallowInterceptTouchEvent(false);
                dragging = false;
                selectedIndex = -1;
                invalidate();
                if (wasActive) super.performClick();
                return true;
            }
            case MotionEvent.ACTION_CANCEL: {
                // Same reset as on release, but no click is reported.
                ViewParent vp3 = getParent();
                if (vp3 != null) vp3.requestDisallowInterceptTouchEvent(false);
                dragging = false;
                selectedIndex = -1;
                invalidate();
                return true;
            }
        }
        return true;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Plot bounds, slot width and heights all depend on the new size.
        computeBarHeights();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn when there are no slots, either because counts is empty or because
        // slotCount is 0.
        if (barHeights.length == 0) return;

        // ---- 水平虚线（Y 轴 max 与 max/2 处）----
        float axisMid = (plotTop + plotBottom) / 2f;
        // Heights grow linearly from plotBottom, so the top line marks scale.max and the middle
        // line marks max/2.
        canvas.drawLine(plotLeft, plotTop, plotRight, plotTop, dividerPaint);
        canvas.drawLine(plotLeft, axisMid, plotRight, axisMid, dividerPaint);

        // ---- 逐柱绘制 ----
        float barWidth = slotWidth * 0.8f;
        float halfW = barWidth / 2f;
        float minH = 8f * density;

        for (int i = 0, n = barHeights.length; i < n; i++) {
            int count = counts[i];
            // Zero counts are drawn as a fixed stub that is not animated; positive bars scale with
            // growFraction and start at 0 px.
            float fullH = count > 0 ? barHeights[i] : minH;
            float h = count > 0 ? fullH * growFraction : minH;

            float cx = plotLeft + (i + 0.5f) * slotWidth;

            // 四角均为圆角
            barRect.set(cx - halfW, plotBottom - h, cx + halfW, plotBottom);
            barPath.reset();
            barPath.addRoundRect(barRect, new float[]{halfW, halfW, halfW, halfW, halfW, halfW, halfW, halfW}, Path.Direction.CW);

            // The color is looked up by a day count; month slot i counts as i*30 days, so month 2
            // uses 60.
            int color = count > 0
                    ? getContext().getColor(CoroutineDefaults.colorResForDays(mode == ChartPeriod.MONTHS_12 ? i * 30L : i))
                    : getContext().getColor(R.color.surface_variant);
            fillPaint.setColor(color);
            canvas.drawPath(barPath, fillPaint);
        }

        // ---- 拖动时浮框：数量 + 日期 ----
        if (selectedIndex < 0 || selectedIndex >= barHeights.length) return;

        String line1 = getContext().getString(R.string.chart_bubble_quantity_fmt, counts[selectedIndex]);
        String line2;
        // Calendar.MONTH is zero-based, hence the +1. Adding 3 months to a start in month 11 wraps
        // to month 2.
        if (mode == ChartPeriod.MONTHS_12) {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(startMillis);
            cal.add(Calendar.MONTH, selectedIndex);
            line2 = getContext().getString(R.string.chart_month_fmt, cal.get(Calendar.MONTH) + 1);
        } else {
            // Day i is startMillis plus i calendar days, so index 2 is two days after the start.
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(startMillis);
            cal.add(Calendar.DAY_OF_MONTH, selectedIndex);
            // Calendar.add carries over month and year ends before the month and day are read.
            line2 = getContext().getString(R.string.chart_bubble_date_fmt,
                    cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
        }

        // 浮框布局：两行居中；默认放在选中柱子上方，上方空间不够时贴 plot 上边界
        float ascent = labelPaint.ascent();
        float descent = labelPaint.descent();
        // lineH is the full text height, and lineStep is the distance from one baseline to the
        // next.
        float lineH = descent - ascent;
        float gap = 2f * density;
        float lineStep = gap + lineH;
        float gapY = 3f * density;
        // Half the width of the wider line plus 4 dp of side padding.
        float halfW2 = Math.max(labelPaint.measureText(line1), labelPaint.measureText(line2)) / 2f + (4f * density);
        float anchorX = plotLeft + (selectedIndex + 0.5f) * slotWidth;
        // 水平方向：左右贴边 clamp（保证浮框整体在 padding 内），柱子越靠边浮框越向内移
        float minCx = getPaddingLeft() + halfW2;
        float maxCx = getWidth() - getPaddingRight() - halfW2;
        // Clamping keeps the bubble inside the padding. With width 300, no padding and halfW2 40,
        // a bar centered at 10 gets a bubble centered at 40. If the view is narrower than the
        // bubble, it stays on the bar.
        float cx = (maxCx >= minCx) ? androidx.core.math.MathUtils.clamp(anchorX, minCx, maxCx) : anchorX;
        float left = cx - halfW2, right = cx + halfW2;

        // Measured 3 dp above the bar's full target height, not the animated height.
        float anchorY = plotBottom - barHeights[selectedIndex] - gapY;
        BubblePlacement bubble;
        // When the two lines above the bar would reach past plotTop, the bubble is pinned to the
        // top of the plot instead and may overlap the bar.
        if (anchorY - lineH - lineStep < plotTop) {
            // 贴 plot 上边界
            float yLine1 = gap + plotTop - ascent;
            RectF bgRect = new RectF(left, plotTop, right, 2 * gap + (lineH + plotTop + lineStep));
            bubble = new BubblePlacement(line1, line2, cx, yLine1, yLine1 + lineStep, bgRect);
        } else {
            // 默认在柱顶上方
            float yLine2 = anchorY - descent;
            float yLine1 = yLine2 - lineStep;
            RectF bgRect = new RectF(left, yLine1 + ascent - gap, right, yLine2 + descent + gap);
            bubble = new BubblePlacement(line1, line2, cx, yLine1, yLine2, bgRect);
        }

        // 两行文字与柱子同色
        labelPaint.setColor(getContext().getColor(CoroutineDefaults.colorResForDays(mode == ChartPeriod.MONTHS_12 ? selectedIndex * 30L : selectedIndex)));
        int bgColor = getContext().getColor(R.color.surface_variant);

        // 绘制背景
        bubblePaint.setColor(bgColor);
        float radius = 4f * density;
        bubblePath.reset();
        bubblePath.addRoundRect(bubble.bgRect, radius, radius, Path.Direction.CW);
        canvas.drawPath(bubblePath, bubblePaint);

        // 数量在上，日期在下
        canvas.drawText(bubble.line1, bubble.centerX, bubble.firstBaseline, labelPaint);
        canvas.drawText(bubble.line2, bubble.centerX, bubble.secondBaseline, labelPaint);
    }
}
