package search;

import kotlin.text.StringsKt;

/** Number parsing of typed text. */
public final class NumberParser {

    private NumberParser() {
    }

    /** The text as an Int, or null when it is not one. */
    public static Integer parseIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
