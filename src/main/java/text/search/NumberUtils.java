package text.search;

import kotlin.text.StringsKt;

/** Kotlin's StringsKt.toIntOrNull under the other name its callers use (as TextNumbers). */
public final class NumberUtils {
    private NumberUtils() {}

    public static Integer parseIntOrNull(String text) { return StringsKt.toIntOrNull(text); }
}
