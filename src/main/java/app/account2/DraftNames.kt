package app.account2

/** The stocktake draft calls run on the draft repository. */
typealias StocktakeService = StocktakeDraftQueries

/** A draft's steps as the draft actions name them; value is the status stored in stocktake_draft. */
enum class LedgerState(val value: String) {
    COUNTING("COUNTING"),
    COUNTED("COUNTED"),
    SUBMITTED("CONFIRMED_LOCKED"),
}
