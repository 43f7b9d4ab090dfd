package app.stockout.coroutines

/** A list load's failure as the records screen's ObserveErrorJob shows it (a toast of [message]). */
sealed class PagingState {
    class Error(val message: String?) : PagingState()
}
