/*
 * Clears the shown items and sets saving before refreshing; only the DAY filter then waits for
 * idle.
 */
package app.shelflife2

private suspend fun AwaitDaySync(request: ShelfLifeViewModel) {
    request.itemsFlow.value = emptyList()
    request.savingFlow.value = true
    request.refresh()
    if (request.filterFlow.value == BatchMode.DAY) request.waitForIdle()
}
