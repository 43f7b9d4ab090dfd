package text.search;

import kotlin.text.StringsKt;

/** Kotlin's StringsKt.toIntOrNull under the name and member name its callers use. */
public final class TextNumbers {
    private TextNumbers() {}

    public static Integer parseIntOrNull(String text) { return StringsKt.toIntOrNull(text); }
}
