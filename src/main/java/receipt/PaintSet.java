/*
 * Holds the six paints and the line height a receipt page is drawn with; every field is set once
 * in the constructor and never changes.
 */
package receipt;

import android.graphics.Paint;

/** 一页单据所用的画笔组与行高。 */
public final class PaintSet {
    public final Paint titlePaint;
    public final Paint smallPaint;
    public final Paint boldPaint;
    public final Paint normalPaint;
    public final Paint lightPaint;
    public final Paint linePaint;
    /**
     * Vertical step per text line, stored as given with no check on its sign.
     */
    public final float lineHeight;

    public PaintSet(Paint titlePaint, Paint smallPaint, Paint boldPaint, Paint normalPaint, Paint lightPaint,
                    Paint linePaint, float lineHeight) {
        this.titlePaint = titlePaint;
        this.smallPaint = smallPaint;
        this.boldPaint = boldPaint;
        this.normalPaint = normalPaint;
        this.lightPaint = lightPaint;
        this.linePaint = linePaint;
        this.lineHeight = lineHeight;
    }
}
