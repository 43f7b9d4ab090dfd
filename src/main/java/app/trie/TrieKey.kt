package app.trie

import okio.ByteString
import okio.ByteString.Companion.toByteString

/** okio's [ByteString] under the name the trie writer and the certificate pin use. */
class TrieKey(val byteString: ByteString) {
    constructor(data: ByteArray) : this(data.toByteString())

    val bytes: ByteArray get() = byteString.toByteArray()

    fun size(): Int = byteString.size

    fun getByte(pos: Int): Byte = byteString[pos]

    /** The digest of these bytes with [algorithm] (for example "SHA-256"). */
    fun digest(algorithm: String): TrieKey =
        TrieKey(java.security.MessageDigest.getInstance(algorithm).digest(byteString.toByteArray()))
}
