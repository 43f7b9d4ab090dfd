/*
 * Reloads the history from page 1 through fetchPage.
 */
package app.stocktake

internal suspend fun HistoryViewModel.runRefreshOnce() {
    fetchPage(1L)
}
