package G5;

import kotlin.text.StringsKt;

/** Kotlin's StringsKt.toIntOrNull under the short name its callers use. */
public final class l_2 {
    private l_2() {}

    public static Integer T(String text) { return StringsKt.toIntOrNull(text); }
}
