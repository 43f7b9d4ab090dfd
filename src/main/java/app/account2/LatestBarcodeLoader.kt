/*
 * Streams stock-life records for one product's barcode from fromDate: the product's own barcode if
 * it has one, else its latest record's barcode; with neither, one empty list is emitted.
 */
package app.account2

import com.cyrorio.cyravia.data.local.StockLifeRecordEntity
import kotlinx.coroutines.flow.flow

internal class LatestBarcodeLoader(
    private val repo: StockRepository,
    private val productId: Long,
    private val fromDate: Long,
) {
    operator fun invoke() = flow {
        val dao = repo.stockLifeRecordDao
        val product = repo.productDao.findById(productId)
        // 产品无条码时取该产品最近一条记录的条码
        val barcode = product?.barcode ?: dao.findLatestBarcodeByProductId(productId)
        if (barcode == null) {
            emit(emptyList<StockLifeRecordEntity>())
            return@flow
        }
        // Forwards each list the DAO's stream emits into this flow.
        dao.observeByBarcode(barcode, fromDate).collect { emit(it) }
    }
}
