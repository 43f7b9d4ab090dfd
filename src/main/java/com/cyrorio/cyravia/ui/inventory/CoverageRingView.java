/*
 * Draws a circular progress ring: a full divider-colored track and, on top, a brand-colored arc
 * that starts at twelve o'clock and sweeps clockwise in proportion to a progress value from 0 to
 * 100.
 */
package com.cyrorio.cyravia.ui.inventory;

import app.hilt.util.UiUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.cyrorio.cyravia.R;

import compat.receiver.ColorCompat;

public final class CoverageRingView extends View {
    public final Paint trackPaint;
    public final Paint progressPaint;
    public final RectF arcBounds;
    /**
     * Read once from a dimension resource when the field initializer runs, right after the View
     * superclass constructor.
     */
    public final float strokeWidth = getResources().getDimension(R.dimen.detail_ring_stroke);
    public int progress;

    public CoverageRingView(Context context) {
        // Mask 6 has bit 2 set (6 & 2 = 2), so the chained constructor passes null attributes.
        this(context, null, 6, 0);
    }

    public CoverageRingView(Context context, AttributeSet attrs) {
        // Mask 4 has bit 2 clear (4 & 2 = 0), so the given attributes are kept.
        this(context, attrs, 4, 0);
    }

    // Bit 2 of defaultsMask means the attribute set was not supplied.
    public CoverageRingView(Context context, AttributeSet attrs, int defaultsMask, int marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attrs, 0);
    }

    public CoverageRingView(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG; the two paints differ only in color.
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        int dividerColorRes = R.color.divider;
        paint.setColor(ColorCompat.getColor(context, dividerColorRes));
        this.trackPaint = paint;
        Paint paint2 = new Paint(1);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeCap(Paint.Cap.ROUND);
        paint2.setColor(ColorCompat.getColor(context, R.color.brand));
        this.progressPaint = paint2;
        this.arcBounds = new RectF();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Inset by half the stroke so the thick stroke stays inside the view; for example, a
        // 100-pixel view with an 8-pixel stroke gets bounds from 4 to 96.
        float stroke = this.strokeWidth / 2.0F;
        float width = (float) getWidth() - stroke;
        float height = (float) getHeight() - stroke;
        RectF rectF = this.arcBounds;
        rectF.set(stroke, stroke, width, height);
        this.trackPaint.setStrokeWidth(this.strokeWidth);
        this.progressPaint.setStrokeWidth(this.strokeWidth);
        canvas.drawArc(rectF, 0.0F, 360.0F, false, this.trackPaint);
        int i = this.progress;
        if (i > 0) {
            // The sweep is progress percent of 360 degrees, starting from -90 (the top); progress
            // 25 gives 90 degrees, ending at three o'clock, and zero progress draws no arc.
            canvas.drawArc(rectF, -90.0F, (360.0F * (float) i) / 100.0F, false, this.progressPaint);
        }
    }

    public final void setProgress(int value) {
        // Clamped to 0..100, so 150 becomes 100 and -5 becomes 0; an unchanged value returns early
        // without a redraw.
        int i = UiUtils.clamp(value, 0, 100);
        if (i == this.progress) {
            return;
        }
        this.progress = i;
        invalidate();
    }
}
