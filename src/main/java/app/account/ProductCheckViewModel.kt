/*
 * Answers whether the product library is empty for the help screen's guide entry.
 */
package app.account

import androidx.lifecycle.ViewModel
import app.account2.StockRepository
import app.inventory.ProductSearchCriteria

/**
 * 判断商品库中是否已有商品。
 *
 * 只查询一条数据。
 */
class ProductCheckViewModel(
    val repository: StockRepository,
) : ViewModel() {
    /**
     * Fetching one row at offset 0 with an empty query string is enough, since only emptiness
     * matters.
     */
    suspend fun hasItems(): Boolean =
        repository.queryProducts(null, "", ProductSearchCriteria.CREATE_TIME, limit = 1, offset = 0)
            .isNotEmpty()
}
