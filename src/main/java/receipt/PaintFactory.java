/*
 * Builds anti-aliased text paints from raw Kotlin Function3 arguments (size, color, bold),
 * multiplying the size by the stored scale. The canvas renderer uses it to size every paint from
 * one scale.
 */
package receipt;

import android.graphics.Paint;
import android.graphics.Typeface;

import kotlin.jvm.functions.Function3;

/** 画笔工厂：按设定的缩放因子，由（字号, 颜色, 是否加粗）一致地构造画笔。 */
public final class PaintFactory implements Function3 {
    /**
     * Multiplier applied to each requested text size, e.g. 0.5 turns 34 into 17.
     */
    public final float s;

    public PaintFactory(float s) {
        this.s = s;
    }

    /**
     * The arguments must be boxed Float, Integer and Boolean, because the casts below unbox them.
     * Bold paints get the default bold typeface.
     */
    @Override
    public final Object invoke(Object size, Object color, Object bold) {
        float sizeValue = (Float) size;
        int colorValue = (Integer) color;
        boolean boldValue = (Boolean) bold;
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(colorValue);
        p.setTextSize(sizeValue * s);
        if (boldValue) p.setTypeface(Typeface.DEFAULT_BOLD);
        return p;
    }
}
