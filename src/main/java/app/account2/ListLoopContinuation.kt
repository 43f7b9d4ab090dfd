package app.account2

// Stores the position of each group in the list as its sort order.
class ListLoopContinuation(
    private val groupIds: ArrayList<Long>,
    private val repo: StockRepository,
) {
    suspend fun run() {
        val groupDao = repo.productGroupDao
        // Order is the zero-based index, so the first id gets 0.
        groupIds.forEachIndexed { order, groupId ->
            groupDao.updateSortOrder(order, groupId)
        }
    }
}
