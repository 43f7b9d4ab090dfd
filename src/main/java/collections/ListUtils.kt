package collections

import java.util.Collections

/** OkHttp's immutableListOf: an unmodifiable copy of the elements. */
object ListUtils {
    @JvmStatic
    fun <T> immutableListOf(vararg elements: T): List<T> = Collections.unmodifiableList(elements.toList())
}
