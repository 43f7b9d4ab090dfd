/*
 * Static forwarders to Kotlin's Intrinsics null checks; checkParameter and checkExpression are
 * second names for checkNotNullParameter and checkNotNullExpressionValue and behave the same.
 */
package reflect;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's {@link Intrinsics} under the name and member names its callers use. */
public final class NullChecks {
    private NullChecks() {}

    public static void checkNotNull(Object value) { Intrinsics.checkNotNull(value); }

    /**
     * Throws when value is null, with name in the message; a non-null value passes with no effect.
     */
    public static void checkNotNullParameter(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }

    public static void checkParameter(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }

    public static void checkNotNullExpressionValue(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }

    public static void checkExpression(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }
}
