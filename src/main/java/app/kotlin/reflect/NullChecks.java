package app.kotlin.reflect;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's {@link Intrinsics} under the name and member names its callers use. */
public final class NullChecks {
    private NullChecks() {}

    public static boolean equal(Object first, Object second) { return Intrinsics.areEqual(first, second); }

    public static void checkParameter(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }

    public static void checkValue(Object value) { Intrinsics.checkNotNull(value); }
}
