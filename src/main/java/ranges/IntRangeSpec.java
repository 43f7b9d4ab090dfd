package ranges;

/** Kotlin's IntRange (first, last, step) under the name its callers construct (see D5.c_2). */
public final class IntRangeSpec extends D5.c_2 {
    public IntRangeSpec(int first, int last, int step) { super(first, last, step); }

    /** The empty range (1..0), as Kotlin's IntRange.EMPTY. */
    public static final IntRangeSpec EMPTY = new IntRangeSpec(1, 0, 1);
}
