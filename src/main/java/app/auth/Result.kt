package app.auth

/**
 * Outcome of one backend call (see requestEnvelope): the data of an envelope with code 0
 * ([PageLoadedEvent], built as [Result.Success]), a business error ([BizError], whose
 * [NetworkFailure] instance stands for a failed connection), or [EmptyEvent] when there is nothing.
 */
interface Result<out T> {
    class Success<T>(data: T) : PageLoadedEvent<T>(data)
}

/** A call that answered with data. */
open class PageLoadedEvent<out T>(val data: T) : Result<T> {
    val value: T get() = data
}

/** A call that gave nothing to show. */
object EmptyEvent : Result<Nothing>

/** Events of a paged list: [LoadingEvent] while a page loads, then its [Result]. */
interface LedgerEvent : Result<Nothing>

object LoadingEvent : LedgerEvent

/** The request never reached the server (IOException). */
@JvmField
val NetworkFailure = BizError(-1, "网络连接失败")
