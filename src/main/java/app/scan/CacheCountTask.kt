/*
 * Finds the query's scan record id and passes it with id and 1 to updateCount.
 */
package app.scan

suspend fun CacheCountTask(viewModel: ScanViewModel, id: Long, query: String) {
        val repository = viewModel.countRepository
        val recordId = viewModel.findScanRecordId(query)
        repository.dao.updateCount(id, 1, recordId)
}
