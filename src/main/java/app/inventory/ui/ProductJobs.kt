package app.inventory.ui

import kotlinx.coroutines.CoroutineScope

// One-shot jobs the inventory screens launch in their view models' scopes.

/** Marks the shelf-life batch [recordId] handled with [reason] and [note] (P3 handle). */
class NotifyListCoroutine(
    private val vm: ProductDetailViewModel,
    private val recordId: Long,
    private val reason: String,
    private val note: String?,
) : suspend (CoroutineScope) -> Unit {
    constructor(vm: ProductDetailViewModel, recordId: Long, reason: String, note: String?, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) :
        this(vm, recordId, reason, note)

    override suspend fun invoke(scope: CoroutineScope) {
        vm.stockOperations.insertRecords(arrayListOf(recordId), true, reason, note)
    }
}

/** Deletes the shelf-life batch [recordId] (P3 delete). */
class DeleteByIdCoroutine(private val recordId: Long, private val vm: ProductDetailViewModel) : suspend (CoroutineScope) -> Unit {
    constructor(recordId: Long, vm: ProductDetailViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(recordId, vm)

    override suspend fun invoke(scope: CoroutineScope) {
        vm.repository.database.deleteLifeRecord(recordId)
    }
}

/** Restores the archived product [productId] (A1). */
class StockRefreshJob(private val vm: ArchivedProductsViewModel, private val productId: Long) : suspend (CoroutineScope) -> Unit {
    constructor(vm: ArchivedProductsViewModel, productId: Long, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(vm, productId)

    override suspend fun invoke(scope: CoroutineScope) {
        vm.repository.database.setArchived(productId, false)
    }
}

/** Renames product group [groupId] to [name] (G1 rename). */
class RemoteFetchCoroutine(private val vm: GroupListViewModel, private val groupId: Long, private val name: String) : suspend (CoroutineScope) -> Unit {
    constructor(vm: GroupListViewModel, groupId: Long, name: String, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(vm, groupId, name)

    override suspend fun invoke(scope: CoroutineScope) {
        vm.groupRepository.renameGroup(groupId, name)
    }
}

/**
 * The add-batch gate of the product detail screen: asks the plan's batch limit (unlocking one more
 * batch when allowed) for the handler's product, then hands the handler whether it may add and how
 * many unlocks remain (P2).
 */
class ProgressCoroutine(private val handler: app.shelflife.ActionHandler, private val vm: ProductDetailViewModel) : suspend (CoroutineScope) -> Unit {
    constructor(handler: app.shelflife.ActionHandler, vm: ProductDetailViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(handler, vm)

    override suspend fun invoke(scope: CoroutineScope) {
        val product = handler.item as app.inventory.Product
        val checker = vm.adCallback.unlockChecker as app.stocktake2.BatchUnlockChecker
        val allowed = checker.tryUnlockBatch(product.id)
        handler.invoke(allowed, checker.remainingBatchQuota(product.id))
    }
}
