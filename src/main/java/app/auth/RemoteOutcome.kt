package app.auth

/** One backend call's result: the envelope's data on code 0, the server's refusal, or no usable answer. */
sealed class RemoteOutcome<out T> {
    data class Success<T>(val value: T) : RemoteOutcome<T>()
    data class Failure(val code: Int, val message: String?) : RemoteOutcome<Nothing>()
    /** No answer (network or HTTP error), or code 0 without data. */
    object Unusable : RemoteOutcome<Nothing>()
}
