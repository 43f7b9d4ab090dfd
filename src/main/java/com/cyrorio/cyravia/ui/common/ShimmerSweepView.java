/*
 * Draws a translucent highlight band, tilted 45 degrees, that slides left to right across the view
 * as a progress value moves from 0 to 1. setSweepProgress clamps the value and redraws only when
 * it changes. onSizeChanged stores the size and rebuilds the band's gradient. onDraw paints
 * nothing until a non-zero size has been recorded.
 */
package com.cyrorio.cyravia.ui.common;

import kotlin.ranges.RangesKt;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.cyrorio.cyravia.R;

import kotlin.jvm.internal.Intrinsics;

public final class ShimmerSweepView extends View {
    public final Paint sweepPaint;
    public final int highlightColor;
    public final float sweepWidth;

    public float sweepProgress;
    public float viewWidth;

    public float viewHeight;

    public ShimmerSweepView(Context context) {
        this(context, null);
    }

    public ShimmerSweepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the band's rotated edges.
        this.sweepPaint = new Paint(1);
        this.highlightColor = context.getColor(R.color.white_cc);
        this.sweepWidth = 200.0F;
    }

    public final float getSweepProgress() {
        return this.sweepProgress;
    }

    public final float getViewHeight() {
        return this.viewHeight;
    }

    public final float getViewWidth() {
        return this.viewWidth;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        float viewWidth = this.viewWidth;
        float viewHeight = this.viewHeight;
        // Before the first onSizeChanged both sizes are 0 and no shader is set yet, so drawing is
        // skipped.
        if (!(viewWidth <= 0.0F) && !(viewHeight <= 0.0F)) {
            float progress = 0.0F;
            // The band's left edge is -sweepWidth + p * (1.5 * width + 2 * sweepWidth). For a
            // width of 400, p = 0 gives -200, fully off the left edge, and p = 1 gives 800, past
            // the right edge.
            progress = ((progress - this.sweepWidth) + RangesKt.coerceIn(this.sweepProgress, progress, 1.0F) * (viewWidth * 1.5F + this.sweepWidth * 2));
            // The rect reaches a full diagonal above and below y = 0, so it still spans the view
            // after the rotation.
            float diagonal = (float) Math.hypot((double) viewWidth, (double) viewHeight);
            canvas.save();
            canvas.translate(progress, 0.0F);
            canvas.rotate(45.0F, viewWidth / 2.0F, viewHeight / 2.0F);
            canvas.drawRect(0.0F, -diagonal, this.sweepWidth, diagonal, this.sweepPaint);
            canvas.restore();
        }
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        this.viewWidth = (float) width;
        this.viewHeight = (float) height;
        // Masking with 0xFFFFFF clears the alpha byte, so the band fades from transparent at its
        // edges to the full highlight between 40% and 60% of its width.
        this.sweepPaint.setShader(new LinearGradient(0.0F, 0.0F, this.sweepWidth, 0.0F, new int[]{this.highlightColor & 16777215, this.highlightColor, this.highlightColor, this.highlightColor & 16777215}, new float[]{0.0F, 0.4F, 0.6F, 1.0F}, Shader.TileMode.CLAMP));
    }

    public final void setSweepProgress(float value) {
        float coerced = RangesKt.coerceIn(value, 0.0F, 1.0F);
        if (coerced != this.sweepProgress) {
            this.sweepProgress = coerced;
            invalidate();
        }
    }
}
