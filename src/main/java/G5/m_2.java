package G5;

import kotlin.text.StringsKt;

/** Kotlin's kotlin.text string functions (StringsKt) under the short names their callers use. */
public final class m_2 {
    private m_2() {}

    /** The settings store compares an enum name with its stored lowercase value: ignoring case. */
    public static boolean W(String a, String b) { return StringsKt.equals(a, b, true); }

    public static boolean c0(String text, String prefix, boolean ignoreCase) { return StringsKt.startsWith(text, prefix, ignoreCase); }

    public static boolean V(String text, String suffix, boolean ignoreCase) { return StringsKt.endsWith(text, suffix, ignoreCase); }

    public static String Z(String text, char oldChar, char newChar) { return StringsKt.replace(text, oldChar, newChar, false); }
}
