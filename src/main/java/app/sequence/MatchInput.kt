package app.sequence

/**
 * What a split by delimiters walks: the text, and [finder], which gives the next delimiter match
 * at or after an index as (start, length), or null when there is none.
 */
class MatchInput(
    val text: CharSequence,
    val finder: (CharSequence, Int) -> Pair<Int, Int>?,
)
