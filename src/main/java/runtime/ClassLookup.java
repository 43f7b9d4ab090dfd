package runtime;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Kotlin's {@link Reflection} under the name and member names its callers use. */
public final class ClassLookup {
    private ClassLookup() {}

    public static KClass classOf(Class<?> type) { return Reflection.getOrCreateKotlinClass(type); }
}
