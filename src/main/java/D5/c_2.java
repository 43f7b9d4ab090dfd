package D5;

import kotlin.ranges.IntProgression;

/** Kotlin's IntRange (first, last, step 1) under the short name its callers construct; IntRange itself is final. */
public class c_2 extends IntProgression {
    public c_2(int first, int last, int step) { super(first, last, step); }
}
