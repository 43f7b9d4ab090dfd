/*
 * Draws a square ring chart. setData keeps only slices with positive values, stores the center
 * title and subtitle, and requests a redraw. onDraw turns each kept slice into an arc whose sweep
 * is its share of the total, running clockwise from the top with a small gap after each. With
 * nothing to show, the whole ring is drawn in the divider color. The title and an optional
 * subtitle are drawn centered inside the ring, using one arc paint and one text paint that are
 * recolored on every draw.
 */
package com.cyrorio.cyravia.ui.valuation;

import text.search.StringUtils;

import app.valuation.DonutSlice;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.cyrorio.cyravia.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;


public final class DonutChartView extends View {

    public final float strokeWidth;
    public final int defaultSize;
    public final float centerTextSize;
    public final float labelTextSize;
    public final Paint arcPaint;
    public final Paint textPaint;
    public final int dividerColor;
    public final int textPrimary;
    public final int textSecondary;

    /**
     * Holds a List of DonutSlice although it is typed Object, and onDraw casts it to List, so only
     * setData should assign it. It starts empty, which draws the empty ring.
     */
    public Object slices = java.util.Collections.emptyList();
    public String centerTitle = "";
    public String subtitle = "";

    public final RectF arcBounds = new RectF();

    public DonutChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // Ring thickness is 26dp. The stroke is centered on arcBounds, so half of it lies outside
        // that rectangle.
        strokeWidth = 26f * density;
        defaultSize = (int)(180 * density);
        centerTextSize = 24f * getResources().getDisplayMetrics().scaledDensity;
        labelTextSize = 12f * getResources().getDisplayMetrics().scaledDensity;

        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setStrokeCap(Paint.Cap.BUTT);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);

        dividerColor = context.getColor(R.color.divider);
        textPrimary = context.getColor(R.color.text_primary);
        textSecondary = context.getColor(R.color.text_secondary);
    }

    public DonutChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DonutChartView(Context context) {
        this(context, null, 0);
    }

    /**
     * slices must be non-null because it is iterated directly. The kept slices go into a new
     * ArrayList, so later changes to the caller's list do not reach the chart.
     */
    public final void setData(String centerTitle, String subtitle,
                              List<DonutSlice> slices) {
        // Only slices with a positive value are kept.
        ArrayList<DonutSlice> visible = new ArrayList<>();
        Iterator<DonutSlice> iterator = slices.iterator();
        while (iterator.hasNext()) {
            DonutSlice slice = iterator.next();
            if (slice.value > 0L) {
                visible.add(slice);
            }
        }
        this.slices = visible;
        this.centerTitle = centerTitle;
        this.subtitle = subtitle;
        invalidate();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize uses 180dp when unconstrained, caps it at an at-most limit, or takes an
        // exact size. The smaller side wins so the view stays square: at density 2, width exactly
        // 300px and height at most 500px give 300 and 360, so the view is 300x300.
        int w = resolveSize(defaultSize, widthMeasureSpec);
        int h = resolveSize(defaultSize, heightMeasureSpec);
        int size = Math.min(w, h);
        setMeasuredDimension(size, size);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Subtracting the stroke keeps the whole ring inside the view. A 400px view at density 2
        // has a 52px stroke and radius 174, so the outer edge is 174+26=200 from the center.
        float diameter = (float) Math.min(getWidth(), getHeight()) - strokeWidth;
        if (diameter <= 0) return;

        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = diameter / 2f;
        arcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);

        long total = 0;
        Iterator<DonutSlice> it = ((Iterable<DonutSlice>) slices).iterator();
        while (it.hasNext()) {
            total += it.next().value;
        }

        if (total <= 0) {
            // Empty state: full ring in the divider color (zero-value slices
            // are dropped in setData).
            arcPaint.setColor(dividerColor);
            canvas.drawArc(arcBounds, 0f, 360f, false, arcPaint);
        } else {
            // -90 degrees is 12 o'clock, and drawArc angles grow clockwise.
            float startAngle = -90f;
            Iterator<DonutSlice> it2 = ((List<DonutSlice>) slices).iterator();
            while (it2.hasNext()) {
                DonutSlice slice = it2.next();
                // Values 3 and 1 give a total of 4 and sweeps of 270 and 90 degrees.
                float sweep = (float) slice.value * 360f / total;
                arcPaint.setColor(slice.color);
                // Small gap between arcs, with a minimum visible sweep
                float adjustedSweep = sweep - 1.2f;
                // Only the drawn arc is trimmed: sweeps of 270 and 90 are drawn as 268.8 and 88.8
                // degrees. startAngle still advances by the full sweep so the following slices
                // keep their places. A 0.3 degree slice is drawn at 0.6.
                canvas.drawArc(arcBounds, startAngle,
                    adjustedSweep < 0.6f ? 0.6f : adjustedSweep, false, arcPaint);
                startAngle += sweep;
            }
        }

        // Center text: title + optional subtitle.
        textPaint.setColor(textPrimary);
        textPaint.setTextSize(centerTextSize);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        // Text y is a baseline, and with no subtitle the title baseline sits on the center line.
        float titleY = cy;
        if (!StringUtils.isBlank(subtitle)) {
            // Two lines: shift title up so the block stays visually centered.
            titleY = cy - labelTextSize * 0.6f;
        }
        canvas.drawText(centerTitle, cx, titleY, textPaint);

        if (!StringUtils.isBlank(subtitle)) {
            textPaint.setColor(textSecondary);
            textPaint.setTextSize(labelTextSize);
            textPaint.setTypeface(Typeface.DEFAULT);
            // The subtitle baseline sits below the center by 0.72 of the title text size.
            canvas.drawText(subtitle, cx, cy + centerTextSize * 0.72f, textPaint);
        }
    }
}
