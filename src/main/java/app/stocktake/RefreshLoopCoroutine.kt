/*
 * Reloads the history page held in _currentPage through fetchPage.
 */
package app.stocktake

internal suspend fun HistoryViewModel.runRefreshLoop() {
    fetchPage(_currentPage)
}
