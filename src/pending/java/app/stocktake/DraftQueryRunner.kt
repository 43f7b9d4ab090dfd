package app.stocktake

/**
 * 盘点草稿查询执行器
 *
 * 执行草稿盘点的查询操作。
 */
object DraftQueryRunner {

    /**
     * 执行查询
     */
    suspend fun run(vm: DraftViewModel, query: String) {
        // The query is passed on unchanged, and any exception reaches the caller.
        vm.draftRepository.runQuery(query)
    }
}
