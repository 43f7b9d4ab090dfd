package app.stocktake

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * 盘点草稿查询执行器
 *
 * 执行草稿盘点的查询操作。
 */
class DraftQueryRunner(
    private val vm: DraftViewModel,
    private val query: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /** The camera scan's query, as the scan filter launches it (FeedbackDispatchFunction case 10). */
    override suspend fun invoke(scope: CoroutineScope) = run(vm, query)

    /**
     * 执行查询
     */
    suspend fun run(vm: DraftViewModel, query: String) {
        // The query is passed on unchanged, and any exception reaches the caller.
        vm.draftRepository.runQuery(query)
    }
}
