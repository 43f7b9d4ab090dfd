package app.inventory.ui

import app.inventory.Product
import com.cyrorio.cyravia.ui.inventory.InventoryFragment
import kotlinx.coroutines.flow.StateFlow

// The inventory tab's view-model streams under the names the observe*Flow collectors use.
val StocktakeViewModel.scanFlow: StateFlow<List<app.inventory.ProductGroup>> get() = groups
val StocktakeViewModel.draftFlow: StateFlow<List<Product>> get() = loadedItemsState
val StocktakeViewModel.statusFlow: StateFlow<Boolean> get() = loadingState
val StocktakeViewModel.summaryFlow: StateFlow<Long?> get() = selectedGroupIdState
val StocktakeViewModel.stockFlow get() = sortOrderState

/**
 * Shows one of the inventory tab's streams: kind 0 the groups, 1 the loaded products, 2 the
 * loading flag, 3 the selected group, 4 the sort order (the list reloads, so only the empty
 * state is refreshed).
 */
class ImageAnalysisUseCase(private val fragment: InventoryFragment, private val kind: Int) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                fragment.allGroups = value as List<*>
                InventoryFragment.updateGroups(fragment)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                fragment.productAdapter.submitList(value as List<Product>)
                InventoryFragment.updateEmptyView(fragment)
            }
            3 -> {
                fragment.selectedCategoryId = value as Long?
                InventoryFragment.updateGroups(fragment)
            }
            else -> InventoryFragment.updateEmptyView(fragment)
        }
    }
}
