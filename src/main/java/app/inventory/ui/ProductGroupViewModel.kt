package app.inventory.ui

import android.os.CancellationSignal
import androidx.lifecycle.ViewModel
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.account2.StockRepository
import app.database.migration.ProductGroupQuery
import app.database.migration.findRelationsByProductIds
import app.inventory.ProductGroup
import app.stocktake2.StockOperations
import app.util.ViewUtils
import com.cyrorio.cyravia.data.local.ProductGroupEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The edit screen's state: read as uiState.getValue() and as uiState.flow.getValue(). */
class ProductEditState(@JvmField val flow: MutableStateFlow<ProductEditUi>) : StateFlow<ProductEditUi> by flow {
    /** flow under the name the edit screen's save click reads (scope.state.getValue()). */
    @JvmField val state: StateFlow<ProductEditUi> = flow
}

/**
 * The product edit screen: loads product [productId] with its group ids and every group once
 * ([started]), and holds them in [uiState] for the form.
 */
class ProductGroupViewModel(
    @JvmField val repository: StockRepository,
    @JvmField val stockOperations: StockOperations,
    @JvmField val groupOperations: StockOperations,
    // app.shared.CalendarBinding(ArchiveLookup, 18, StockRepository), handed in by the component (case 23); unused here.
    @JvmField val builder: Any?,
) : ViewModel() {
    @JvmField var started = false
    @JvmField var productId = 0L
    @JvmField val uiState = ProductEditState(MutableStateFlow(ProductEditUi(null, emptyList<ProductGroup>(), true)))

    /** uiState under the name the edit screen's save click reads. */
    @JvmField val scope = uiState

    /** The loaded product and groups, which the form fills itself from. */
    val productEditFlow: StateFlow<ProductEditUi> get() = uiState

    /** The same state, watched for the group list the group picker offers. */
    val shelfLifeFlow: StateFlow<ProductEditUi> get() = uiState

    /** Reads the product (null when it is gone) and all groups in their sort order. */
    suspend fun loadGroups() {
        val entity = repository.findProduct(productId)
        val groupIds = repository.productDao.findRelationsByProductIds(listOf(productId)).map { it.groupId }
        val dao = repository.productGroupDao
        @Suppress("UNCHECKED_CAST")
        val groups = CoroutinesRoom.execute(
            dao.database as RoomDatabase, false, CancellationSignal(),
            ProductGroupQuery(dao, RoomSQLiteQuery.acquire("SELECT * FROM product_group ORDER BY sortOrder", 0), 2),
        ) as List<ProductGroupEntity>
        uiState.flow.value = ProductEditUi(
            entity?.let { ViewUtils.toProduct(it, groupIds) },
            groups.map { ProductGroup(it.sortOrder, it.id, it.name) },
            false,
        )
    }

    companion object {
        /** Java entry of [loadGroups] (ProductEditContinuation resumes it). */
        @JvmStatic
        suspend fun loadGroups(owner: ProductGroupViewModel) = owner.loadGroups()
    }
}

/** Loads the edited product into the view model; launched once per view model by the fragment. */
class GroupReloadJob(private val viewModel: ProductGroupViewModel) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: ProductGroupViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadGroups()
}
