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
