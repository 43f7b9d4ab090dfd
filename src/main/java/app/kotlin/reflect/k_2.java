/*
 * Static forwards to Kotlin's Intrinsics. a compares two values with null-safe equality. b, d and
 * e throw when their value is null, with d naming the expression and e the parameter. h throws for
 * an uninitialized lateinit property.
 */
package app.kotlin.reflect;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's {@link Intrinsics} under the short name its callers use. */
public final class k_2 {
    private k_2() {}

    public static boolean a(Object first, Object second) { return Intrinsics.areEqual(first, second); }

    public static void b(Object value) { Intrinsics.checkNotNull(value); }

    public static void d(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }

    public static void e(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }

    public static void h(String name) { Intrinsics.throwUninitializedPropertyAccessException(name); }
}
