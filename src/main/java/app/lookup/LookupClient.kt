package app.lookup

/** Looks up the archive image of a barcode: gives a LookupSuccess with its URL, or LookupFailure. */
interface LookupClient {
    suspend fun lookup(barcode: String): Any
}
