/*
 * Finds the query's scan record id and passes it with id to updateTimestamp.
 */
package app.scan

suspend fun CacheTimestampTask(viewModel: ScanViewModel, id: Long, query: String) {
        val repository = viewModel.timestampRepository
        val recordId = viewModel.findScanRecordId(query)
        repository.dao.updateTimestamp(id, recordId)
}
