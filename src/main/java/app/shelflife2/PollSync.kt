/*
 * Refreshes the view model; a private one-step wrapper around refresh.
 */
package app.shelflife2

private suspend fun PollSync(s: ShelfLifeViewModel) {
    s.refresh()
}
