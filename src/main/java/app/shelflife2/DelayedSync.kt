/*
 * Deletes one stored record by id, then calls resetJobs.
 */
package app.shelflife2

suspend fun DelayedSync(s: ShelfLifeViewModel, d: Long) {
    s.localSource.database.deleteById(d)
    s.resetJobs()
}
