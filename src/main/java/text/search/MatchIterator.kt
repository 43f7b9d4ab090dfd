/*
 * Splits input.text into the ranges between matches reported by input.finder, in the way a split
 * works. nextState is -1 when the next item is not yet computed, 1 when one is ready and 0 at the
 * end; hasNext and next compute it lazily through calcNext. nextSearchIndex is where the current
 * segment begins, and nextPosition is where the next search starts, set to -1 once the last
 * segment has been produced.
 */
package text.search

import app.sequence.MatchInput

class MatchIterator(
    val input: MatchInput
) : Iterator<IntRange> {
    var nextState = -1
    var nextItem: IntRange? = null
    var nextSearchIndex = 0
    var nextPosition = 0

    init {
        nextSearchIndex = nextSearchIndex.coerceIn(0, input.text.length)
        nextPosition = nextSearchIndex
    }

    /**
     * For text "a,b" with a finder that matches "," at 1, the first segment is 0..0; the search
     * then fails from 2, giving the last segment 2..2.
     */
    fun calcNext() {
        val text = input.text
        if (nextPosition < 0) {
            nextState = 0
            nextItem = null
            return
        }
        // This holds only after an empty match at the end of the text pushes the position one past
        // its length.
        if (nextPosition > text.length) {
            nextItem = IntRange(nextSearchIndex, text.lastIndex)
            nextPosition = -1
        } else {
            val next = input.finder(text, nextPosition)
            if (next == null) {
                nextItem = IntRange(nextSearchIndex, text.lastIndex)
                nextPosition = -1
            } else {
                val index = next.first
                val length = next.second
                // Excludes the match itself; the next segment begins after it.
                nextItem = nextSearchIndex until index
                nextSearchIndex = index + length
                // An empty match must still advance the search by one character
                nextPosition = nextSearchIndex + (if (length == 0) 1 else 0)
            }
        }
        nextState = 1
    }

    override fun hasNext(): Boolean {
        if (nextState == -1) {
            calcNext()
        }
        return nextState == 1
    }

    override fun next(): IntRange {
        if (nextState == -1) {
            calcNext()
        }
        if (nextState == 0) {
            throw NoSuchElementException()
        }
        val v = nextItem
        nextItem = null
        nextState = -1
        return v!!
    }
}
