package app.sequence

/**
 * Kotlin's DelimitedRangesSequence (internal in kotlin.text): the input and the next-match finder that its
 * iterator, text.search.MatchIterator, reads.
 */
class MatchInput(val text: CharSequence, val finder: (CharSequence, Int) -> Pair<Int, Int>?)
