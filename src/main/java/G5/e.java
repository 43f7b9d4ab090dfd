package G5;

import kotlin.text.StringsKt;

/** Kotlin's kotlin.text string functions (StringsKt) under the short names their callers use. */
public final class e {
    private e() {}

    public static boolean l0(CharSequence text) { return StringsKt.isBlank(text); }

    public static CharSequence C0(CharSequence text) { return StringsKt.trim(text); }

    public static String B0(int n, String text) { return StringsKt.take(text, n); }

    public static String z0(String text, char delimiter) { return StringsKt.substringBefore(text, delimiter, text); }

    public static String w0(char delimiter, String text, String missing) { return StringsKt.substringAfter(text, delimiter, missing); }

    public static String r0(String text, CharSequence prefix) { return StringsKt.removePrefix(text, prefix); }

    /** indexOf(text, string, start, ignoreCase) with Kotlin's default mask: bit 2 = default start, bit 4 = default ignoreCase. */
    public static int j0(CharSequence text, String string, int start, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, string, (mask & 2) != 0 ? 0 : start, (mask & 4) == 0 && ignoreCase);
    }

    /** indexOf(text, char, start) with Kotlin's default mask: bit 4 = default ignoreCase (false). */
    public static int i0(CharSequence text, char c, int start, int mask) { return StringsKt.indexOf(text, c, start, false); }

    /** startsWith(text, char) with ignoreCase false (app.convert.UriMapper's file-path check). */
    public static boolean u0(CharSequence text, char c) { return StringsKt.startsWith(text, c, false); }
}
