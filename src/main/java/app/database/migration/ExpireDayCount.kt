package app.database.migration

/** One expiry date with the number of its life records not yet handled, read for the calendar marks. */
data class ExpireDayCount(val expireDate: Long, val unhandledCount: Int)
