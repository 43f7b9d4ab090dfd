/*
 * Deletes each listed id in turn, then calls resetJobs once; an empty list only resets.
 */
package app.shelflife2

suspend fun ForEachPageSync(d: ShelfLifeViewModel, f: ArrayList<Long>) {
    for (j in f) d.localSource.database.deleteById(j)
    d.resetJobs()
}
