package app.account2

/** A lookup that answered; [value] is the URL found (null when the archive has none). */
data class LookupSuccess(val value: String?)

/** A lookup that failed (network or server error); the fetcher may try again later. */
object LookupFailure
