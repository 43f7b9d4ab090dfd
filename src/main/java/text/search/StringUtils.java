package text.search;

import kotlin.text.StringsKt;

/** Kotlin's StringsKt functions under the name its callers use; trim and isNullOrBlank are inline-only in Kotlin. */
public final class StringUtils {
    private StringUtils() {}

    public static String trim(String text) { return StringsKt.trim((CharSequence) text).toString(); }

    public static boolean isBlank(CharSequence text) { return StringsKt.isBlank(text); }

    public static boolean isNullOrBlank(CharSequence text) { return text == null || StringsKt.isBlank(text); }

    public static String removePrefix(String text, CharSequence prefix) { return StringsKt.removePrefix(text, prefix); }

    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase) { return StringsKt.replace(text, oldValue, newValue, ignoreCase); }

    public static String replace(String text, String oldValue, String newValue) { return StringsKt.replace(text, oldValue, newValue, false); }

    public static int indexOf(CharSequence text, String string, int start, boolean ignoreCase) { return StringsKt.indexOf(text, string, start, ignoreCase); }

    /** indexOf with Kotlin's default-argument mask: bit 2 means start 0, bit 4 means ignoreCase false. */
    public static int indexOf$default(CharSequence text, String string, int start, boolean ignoreCase, int mask) { return indexOf(text, string, (mask & 2) != 0 ? 0 : start, (mask & 4) == 0 && ignoreCase); }
}
