package app.trie

import okio.Buffer

/**
 * okio's [Buffer] under the name AppUtils.writeTrieNode (a copy of okio's Options trie writer)
 * writes through: [absoluteOffset] is the byte count written so far.
 */
class TrieBuffer {
    val buffer = Buffer()

    val absoluteOffset: Long get() = buffer.size

    fun writeInt(value: Int) {
        buffer.writeInt(value)
    }

    fun writeAll(other: TrieBuffer) {
        buffer.writeAll(other.buffer)
    }

    companion object {
        /** okio's range check: throws unless [offset, offset + byteCount) lies within size. */
        @JvmStatic
        fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
            if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
                throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
            }
        }
    }
}
