package stockalerts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.inventory.Product
import app.stocktake2.StockQueries
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * Products whose stock is below their low-stock threshold, lowest stock first, updated on every
 * product table change.
 */
class LowStockViewModel(repository: StockQueries) : ViewModel() {
    @Suppress("UNCHECKED_CAST")
    val uiState: StateFlow<List<Product>> = (repository.observeLowStockProducts() as Flow<List<Product>>)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())
}
