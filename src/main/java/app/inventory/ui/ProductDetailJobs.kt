package app.inventory.ui

import app.inventory.Product
import app.inventory.ShelfLifeUnit
import app.shared.saveEntry
import app.stocktake2.BatchLimitException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The product detail screen's writes (its shelf-life form and stock adjust dialog), run in the view model's
// scope; the screen's load flow shows the result once the tables change.

/** As the shelf-life screen's loadPage: a product without a shelf life takes the one entered with a batch. */
private suspend fun takeShelfLife(vm: ProductDetailViewModel, shelfLife: Int, unit: ShelfLifeUnit) {
    if (shelfLife <= 0) return
    val product = (vm.uiState.value as ProductDetailUi).product ?: return
    if (product.shelfLifeValue != 0) return
    vm.stockOperations.unlockBatch(product.id, shelfLife, unit)
}

/** Rewrites batch [itemId] with the form's values (ProductQuantityCallback kind 0). */
class UpdateRecordCoroutine(
    private val vm: ProductDetailViewModel,
    private val shelfLife: Int,
    private val unit: ShelfLifeUnit,
    private val itemId: Long,
    private val productionDate: Long?,
    private val expireDate: Long,
    private val batchNo: String,
) : suspend (CoroutineScope) -> Unit {
    constructor(vm: ProductDetailViewModel, shelfLife: Int, unit: ShelfLifeUnit, itemId: Long, productionDate: Long?, expireDate: Long,
                batchNo: String, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(vm, shelfLife, unit, itemId, productionDate, expireDate, batchNo)

    override suspend fun invoke(scope: CoroutineScope) {
        takeShelfLife(vm, shelfLife, unit)
        vm.stockOperations.repository.updateRecord(itemId, productionDate, expireDate, shelfLife, unit, batchNo)
    }
}

/**
 * Adds a batch of [product] with the form's values (ProductQuantityCallback kind 1); when the product's batch
 * quota is used up, [onLimit] gets the plan's limit (it offers the unlock dialog).
 */
class ErrorCallbackCoroutine(
    private val vm: ProductDetailViewModel,
    private val shelfLife: Int,
    private val unit: ShelfLifeUnit,
    private val product: Product,
    private val productionDate: Long?,
    private val expireDate: Long,
    private val count: Int,
    private val batchNo: String,
    private val onLimit: (Int) -> Any?,
) : suspend (CoroutineScope) -> Unit {
    constructor(vm: ProductDetailViewModel, shelfLife: Int, unit: ShelfLifeUnit, product: Product, productionDate: Long?, expireDate: Long,
                count: Int, batchNo: String, onLimit: (Int) -> Any?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(vm, shelfLife, unit, product, productionDate, expireDate, count, batchNo, onLimit)

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            takeShelfLife(vm, shelfLife, unit)
            vm.adCallback.saveEntry(product.id, product.barcode, productionDate, expireDate, shelfLife, unit, count, batchNo)
        } catch (t: BatchLimitException) {
            onLimit(t.limit)
        }
    }
}

/** Applies the stock adjust dialog's [delta] to product [productId] (AdjustmentSubmitCallback), as the inventory list does. */
class SubmitRecordCoroutine(
    private val vm: ProductDetailViewModel,
    private val productId: Long,
    private val delta: Int,
    private val reason: String,
    private val remark: String,
    private val mode: Mode,
) : suspend (CoroutineScope) -> Unit {
    constructor(vm: ProductDetailViewModel, productId: Long, delta: Int, reason: String, remark: String, mode: Mode,
                @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(vm, productId, delta, reason, remark, mode)

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = vm.stockOperations.repository
        val product = repository.findProduct(productId) ?: return
        repository.adjustProductStock(productId, (product.stockQuantity + delta).coerceAtLeast(0), remark, mode.name, reason)
    }
}
