package ranges;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/** Kotlin's RangesKt.until under the name and member name its callers use. */
public final class RangeFactory {
    private RangeFactory() {}

    public static IntRange exclusiveRange(int from, int until) { return RangesKt.until(from, until); }
}
