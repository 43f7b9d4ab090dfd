package app.trie

/** okio's standard Base64 alphabet (RFC 4648), as bytes: index 0..63 gives the output character. */
object Base64Alphabet {
    @JvmField
    val MAP: ByteArray = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toByteArray(Charsets.US_ASCII)
}
