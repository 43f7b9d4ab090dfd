/*
 * Inserts all ids through the mapper in one call, then calls resetJobs.
 */
package app.shelflife2

suspend fun ListUploadSync(s: ShelfLifeViewModel, u: ArrayList<Long>, a: String, k: String) {
    s.mapper.insertRecords(u, true, a, k)
    s.resetJobs()
}
