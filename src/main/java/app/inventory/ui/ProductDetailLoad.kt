package app.inventory.ui

import android.os.CancellationSignal
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.contribution.SuspendResumeLambda
import app.database.migration.StockLifeQueryTask
import app.database.migration.findByIds
import app.database.migration.findRelationsByProductIds
import app.util.ViewUtils
import com.cyrorio.cyravia.data.local.StockLifeRecordEntity
import com.cyrorio.cyravia.ui.inventory.ProductDetailFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.merge
import java.util.concurrent.Callable

/**
 * Reads product [productId] for its detail screen: the product with its groups, its open
 * shelf-life batches (earliest expiry first) and how much of its stock they cover. A deleted
 * product gives a loaded state without a product.
 */
suspend fun loadProductDetail(vm: ProductDetailViewModel, productId: Long): ProductDetailUi {
    val repo = vm.repository.database
    val entity = repo.findProduct(productId)
        ?: return ProductDetailUi(null, emptyMap(), emptyList<Any?>(), ProductMonitorStats(0, 0, 0), null, false)
    val groupIds = repo.productDao.findRelationsByProductIds(listOf(productId)).map { it.groupId }
    val product = ViewUtils.toProduct(entity, groupIds)
    val groupNames = repo.productGroupDao.findByIds(groupIds).associate { it.id to it.name }
    val lifeDao = repo.lifeRecordDao
    val query = RoomSQLiteQuery.acquire("SELECT * FROM stock_life_record WHERE productId = ? AND handledAt IS NULL ORDER BY expireDate", 1)
    query.bindLong(1, productId)
    @Suppress("UNCHECKED_CAST")
    val batches = CoroutinesRoom.execute(lifeDao.database, false, CancellationSignal(), StockLifeQueryTask(lifeDao, query, 1)) as List<StockLifeRecordEntity>
    // -1 turns reminders off; 0 means the default window, which grows with the shelf life.
    val nearExpiryDays = when {
        product.nearExpiryDays == -1 -> null
        product.nearExpiryDays > 0 -> product.nearExpiryDays
        product.shelfLifeValue <= 0 -> 15
        else -> {
            val days = product.shelfLifeValue.toLong() * product.shelfLifeUnit.days
            if (days >= 365) 45 else if (days >= 180) 30 else if (days >= 90) 20 else if (days >= 30) 10 else if (days >= 15) 5 else 2
        }
    }
    val windowEnd = System.currentTimeMillis() + (nearExpiryDays ?: 0) * 86_400_000L
    val expiring = if (nearExpiryDays == null) 0 else batches.filter { it.expireDate <= windowEnd }.sumOf { it.quantity }
    val stats = ProductMonitorStats(product.stockQuantity, batches.sumOf { it.quantity }, expiring)
    return ProductDetailUi(product, groupNames, batches.map { ViewUtils.toStockLifeRecord(it) }, stats, nearExpiryDays, false)
}

/** Loads the product's detail again for each change it is handed and emits it (the transformLatest the screen maps changes with). */
class FlowTransformCoroutine(private val productId: Long, private val vm: ProductDetailViewModel) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    constructor(productId: Long, vm: ProductDetailViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(productId, vm)

    override suspend fun invoke(collector: FlowCollector<Any?>, change: Any?) = collector.emit(loadProductDetail(vm, productId))
}

/**
 * The detail screen's load: shows the product at once, then again whenever the product source, the
 * day or the database tables it reads change.
 */
class FlowCollectCoroutine(
    private val vm: ProductDetailViewModel,
    private val productId: Long,
    private val source: Flow<*>,
    private val details: Flow<*>,
) : suspend (CoroutineScope) -> Unit {
    constructor(vm: ProductDetailViewModel, productId: Long, source: Flow<*>, details: Flow<*>, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) :
        this(vm, productId, source, details)

    override suspend fun invoke(scope: CoroutineScope) {
        vm.uiState.value = loadProductDetail(vm, productId)
        // The database's change notifications for the product, its batches and group links reload it too.
        val changes = CoroutinesRoom.createFlow(vm.repository.database.lifeRecordDao.database, false,
            arrayOf("product", "stock_life_record", "product_group_relation"), Callable { Unit })
        merge(source, details, changes).collect { value ->
            vm.uiState.value = value as? ProductDetailUi ?: loadProductDetail(vm, productId)
        }
    }
}

/** Shows the view model's detail state on the screen while its view is started (SuspendResumeLambda kind 7). */
class DetailLifecycleLauncher(private val fragment: ProductDetailFragment) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: ProductDetailFragment, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.getViewModel().uiState.collect(SuspendResumeLambda(7, fragment))
        }
    }
}
