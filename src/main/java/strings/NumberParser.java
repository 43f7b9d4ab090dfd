package strings;

import kotlin.text.StringsKt;

/** Kotlin's StringsKt.toIntOrNull under the name and member name its callers use. */
public final class NumberParser {
    private NumberParser() {}

    public static Integer parseInt(String text) { return StringsKt.toIntOrNull(text); }
}
