/*
 * Inserts one id as a single-element list through the mapper, then calls resetJobs.
 */
package app.shelflife2

suspend fun SingleUploadSync(m: ShelfLifeViewModel, l: Long, r: String, n: String) {
    m.mapper.insertRecords(listOf(l), true, r, n)
    m.resetJobs()
}
