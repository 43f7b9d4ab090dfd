/*
 * Draws one bold text label centred in its bounds, sized from the shorter side, wherever a
 * Drawable is accepted; alpha and colour filter go straight to the single paint.
 */
package app.media;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

/**
 * 在边界中心绘制粗体首字的 Drawable。
 */
public final class InitialsDrawable extends Drawable {

    /** 首字字号占边界短边的比例。 */
    private static final float TEXT_RATIO = 0.34f;

    public final String label;
    public final Paint paint;

    /**
     * @param label 要绘制的首字
     * @param textColor 首字颜色
     */
    public InitialsDrawable(String label, int textColor) {
        this.label = label;
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(textColor);
        p.setTextAlign(Paint.Align.CENTER);
        p.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        paint = p;
    }

    @Override
    public final void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Rect bounds = getBounds();
        Intrinsics.checkNotNullExpressionValue(bounds, "getBounds(...)");
        // Size follows the shorter side: bounds of 100x80 give 80 * 0.34 = 27.2 px.
        float textSize = Math.min(bounds.width(), bounds.height()) * TEXT_RATIO;
        Paint paint = this.paint;
        paint.setTextSize(textSize);
        // ascent is negative and descent positive, so subtracting their mean moves the baseline
        // below centre: centre 40, ascent -25, descent 7 gives 40 + 9 = 49.
        Paint.FontMetrics fm = paint.getFontMetrics();
        // 按字体度量垂直居中
        float baseline = bounds.exactCenterY() - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(label, bounds.exactCenterX(), baseline, paint);
    }

    @Override
    public final void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public final int getOpacity() {
        // PixelFormat.TRANSLUCENT
        return -3;
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        Intrinsics.checkNotNullParameter(bounds, "bounds");
        super.onBoundsChange(bounds);
        // A redraw is requested because text size is derived from the bounds at draw time.
        invalidateSelf();
    }
}
