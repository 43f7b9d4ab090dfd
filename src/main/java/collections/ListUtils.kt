package collections

import okhttp3.internal.immutableListOf as okhttpImmutableListOf

/** OkHttp's immutableListOf (okhttp3.internal) under the name its caller uses. */
object ListUtils {
    fun <T> immutableListOf(vararg elements: T): List<T> = okhttpImmutableListOf(*elements)
}
