package reflect;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Kotlin's {@link Reflection} under the name and member names its callers use. */
public final class ClassRefs {
    private ClassRefs() {}

    public static KClass of(Class<?> type) { return Reflection.getOrCreateKotlinClass(type); }

    public static KClass classOf(Class<?> type) { return Reflection.getOrCreateKotlinClass(type); }
}
