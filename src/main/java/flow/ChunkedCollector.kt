/*
 * Splits a source iterator lazily into lists of 34 elements, pulling elements only as the consumer
 * advances; the last list may be shorter.
 */
package flow

internal class ChunkedCollector<T>(val source: Iterator<T>) {
    fun collect(): Iterator<List<T>> = iterator {
        val size = 34
        // Elements to skip between chunks.
        val skip = 0
        var buffer = ArrayList<T>(size)
        var skipped = 0
        while (source.hasNext()) {
            val element = source.next()
            if (skipped > 0) {
                skipped--
                continue
            }
            buffer.add(element)
            if (buffer.size == size) {
                yield(buffer)
                // A new list is needed so a chunk already handed out is never changed. Example: 70
                // elements give 34, 34 and 2.
                buffer = ArrayList<T>(size)
                skipped = skip
            }
        }
        // An empty source yields no chunks.
        if (buffer.isNotEmpty()) yield(buffer)
    }
}
