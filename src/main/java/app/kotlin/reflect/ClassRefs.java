package app.kotlin.reflect;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Kotlin's class reference (Reflection.getOrCreateKotlinClass) under the name its callers use. */
public final class ClassRefs {
    private ClassRefs() {}

    public static KClass classOf(Class<?> type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
