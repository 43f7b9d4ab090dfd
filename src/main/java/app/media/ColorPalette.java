/*
 * Builds a fixed palette of 30 colours once, in the static block, and maps a numeric key to one of
 * them by taking the key modulo 30. colorForGroup is another name for colorOf.
 */
package app.media;

import android.graphics.Color;

import kotlin.ranges.IntRange;
import flow.CalendarRange;
import kotlin.collections.IntIterator;
import ranges.RangeFactory;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class ColorPalette {
    /**
     * Filled once by the static block. Index i holds the colour with hue i × 12 degrees.
     */
    public static final ArrayList<Integer> colors;

    /** colorOf under the name the valuation chart uses. */
    public static Integer colorForGroup(Long key) {
        return colorOf(key);
    }

    public static Integer colorOf(Long key) {
        if (key != null) {
            // For example, key 47 gives index 17, which is hue 204. A negative key gives a
            // negative remainder, and get then throws IndexOutOfBoundsException.
            int index = (int) (key.longValue() % 30);
            return ColorPalette.colors.get(index);
        }
        // A null key yields a null colour rather than a default.
        return null;
    }

    static {
        // 30 种颜色，色相每隔 12 度取一个
        IntRange range = RangeFactory.exclusiveRange(0, 30);
        ArrayList<Integer> destination = new ArrayList<>(CalendarRange.sizeOrDefault(range));
        Iterator iterator = range.iterator();
        while (iterator.hasNext()) {
            int nextInt = ((IntIterator) iterator).nextInt();
            // The hue steps through 0, 12, …, 348 degrees, so no two entries share a hue.
            // Saturation 0.6 and value 0.9 are the same for every entry.
            destination.add(Color.HSVToColor(new float[]{nextInt * 12.0F, 0.6F, 0.9F}));
        }
        colors = destination;
    }
}
