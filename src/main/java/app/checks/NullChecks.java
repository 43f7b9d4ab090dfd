package app.checks;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's {@link Intrinsics} under the name and member names its callers use. */
public final class NullChecks {
    private NullChecks() {}

    public static void checkParameter(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }

    public static void checkExpressionValue(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }
}
