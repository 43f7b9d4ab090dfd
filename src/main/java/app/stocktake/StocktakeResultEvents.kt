package app.stocktake

/** Messages of the stocktake result screen (shown by the result fragment's renderer). */
object EntrySyncFailed : StocktakeRowMarker
object ManualSyncOk : StocktakeRowMarker
object ManualSyncFailed : StocktakeRowMarker
object ConfirmSyncFailed : StocktakeRowMarker

/** Book quantities changed since the counts were loaded. */
object ConfirmBookChanged : StocktakeRowMarker

/** Nothing to confirm, or the readiness check failed. */
object ConfirmNotReady : StocktakeRowMarker

/** A confirmed-locked stocktake was sent again (or failed to). */
object RepostDone : StocktakeRowMarker
object RepostFailed : StocktakeRowMarker

/** The confirmed stocktake was submitted, [appliedCount] stock adjustments applied. */
data class ConfirmSubmitted(val appliedCount: Int) : StocktakeRowMarker

/** The adjustments were applied but the report to the server failed. */
data class ConfirmPartial(val appliedCount: Int) : StocktakeRowMarker

/** No draft rows to submit. */
object NoRowsToSubmit : StocktakeRowMarker
