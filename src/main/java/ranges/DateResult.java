package ranges;

/** Kotlin's IntRange (first, last, step) under the name its callers construct (see D5.c_2). */
public final class DateResult extends D5.c_2 {
    public DateResult(int first, int last, int step) { super(first, last, step); }
}
