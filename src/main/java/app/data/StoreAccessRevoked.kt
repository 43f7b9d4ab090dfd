package app.data

/** The server revoked access to the current store: its name, and the store switched to instead (null when none). */
data class StoreAccessRevoked(val storeName: String?, val switchedTo: String?)
