package reflection

import java.lang.reflect.Method

/** Throwable.addSuppressed looked up by reflection, null where the platform lacks it. */
object SuppressedAccess {
    @JvmField
    val addSuppressedMethod: Method? =
        runCatching { Throwable::class.java.getMethod("addSuppressed", Throwable::class.java) }.getOrNull()
}
