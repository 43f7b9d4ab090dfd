package app.kotlin.reflect;

/** Kotlin's {@link kotlin.jvm.internal.Intrinsics} under the name and member names its callers use. */
public final class Intrinsics {
    private Intrinsics() {}

    public static boolean areEqual(Object first, Object second) { return kotlin.jvm.internal.Intrinsics.areEqual(first, second); }

    public static boolean a(Object first, Object second) { return areEqual(first, second); }

    public static void checkNotNull(Object value) { kotlin.jvm.internal.Intrinsics.checkNotNull(value); }

    public static void b(Object value) { checkNotNull(value); }

    public static void checkNotNullParameter(Object value, String name) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name); }

    public static void e(Object value, String name) { checkNotNullParameter(value, name); }

    public static void checkParameter(Object value, String name) { checkNotNullParameter(value, name); }

    public static void checkParameterNotNull(Object value, String name) { checkNotNullParameter(value, name); }

    public static void checkNotNullExpressionValue(Object value, String expression) { kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression); }

    public static void d(Object value, String expression) { checkNotNullExpressionValue(value, expression); }

    public static void checkExpressionValue(Object value, String expression) { checkNotNullExpressionValue(value, expression); }

    public static void h(String name) { throwUninitializedPropertyAccessException(name); }

    public static void throwUninitializedPropertyAccessException(String name) { kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(name); }

    public static void throwUninitializedProperty(String name) { kotlin.jvm.internal.Intrinsics.throwUninitializedProperty(name); }
}
