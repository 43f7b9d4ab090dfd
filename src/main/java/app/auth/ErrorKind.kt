package app.auth

/** What a failed call means for the screen, from BizError.toUiError(). */
sealed class ErrorKind {
    object Network : ErrorKind()
    object Unauthorized : ErrorKind()
    object ServerUnavailable : ErrorKind()
    object Conflict : ErrorKind()
    object NotFound : ErrorKind()
    object Forbidden : ErrorKind()
    data class Server(val code: Int, val message: String?) : ErrorKind()
    data class Unknown(val code: Int, val message: String?) : ErrorKind()
}
