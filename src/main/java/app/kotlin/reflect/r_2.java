package app.kotlin.reflect;

import kotlin.reflect.KClass;

/** Kotlin's {@link kotlin.jvm.internal.Reflection} under the short name its callers use. */
public final class r_2 {
    private r_2() {}

    public static KClass a(Class<?> type) { return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type); }
}
