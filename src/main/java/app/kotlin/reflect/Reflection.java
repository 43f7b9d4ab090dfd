package app.kotlin.reflect;

import kotlin.reflect.KClass;

/** Kotlin's {@link kotlin.jvm.internal.Reflection} under the name and member names its callers use. */
public final class Reflection {
    private Reflection() {}

    public static KClass getOrCreateKotlinClass(Class<?> type) { return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type); }

    public static KClass a(Class<?> type) { return getOrCreateKotlinClass(type); }

    public static KClass kotlinClassOf(Class<?> type) { return getOrCreateKotlinClass(type); }

    public static KClass getKClass(Class<?> type) { return getOrCreateKotlinClass(type); }
}
