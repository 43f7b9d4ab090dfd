/*
 * Turns stock rows plus product entities and product-group links into view items, in one of two
 * modes chosen by kind. invoke casts its three arguments to the lists of the chosen mode and
 * delegates. summaryRows keeps every summary row and attaches a product only when the barcode
 * matches. lifeRecordRows drops records of archived products, merges records that share a barcode
 * and expiry day, and sorts what is left.
 */
package app.account2

import com.cyrorio.cyravia.data.local.ProductEntity
import com.cyrorio.cyravia.data.local.ProductGroupCrossRef
import com.cyrorio.cyravia.data.local.StockLifeRecordEntity

import app.util.ViewUtils
import app.inventory.LifeRecordItem
import app.inventory.StockSummaryItem
import app.database.migration.StockSummaryRow

internal class LifeRecordRowsBuilder(private val kind: Int = 0) : suspend (Any?, Any?, Any?) -> Any? {
    /** The combine() transform StockSummaryViewModel (kind 0, summaryRows) and StockQueries (kind 1, lifeRecordRows) build. */
    constructor(arity: Int, completion: kotlin.coroutines.Continuation<*>?, kind: Int) : this(kind)

    /**
     * Kind 0 selects summaryRows and any other kind selects lifeRecordRows; the casts check only
     * that each argument is a List, so a wrong element type fails later, when an element is read.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(a: Any?, b: Any?, c: Any?): Any? = if (kind == 0)
        summaryRows(a as List<StockSummaryRow>, b as List<ProductEntity>, c as List<ProductGroupCrossRef>)
    else lifeRecordRows(a as List<StockLifeRecordEntity>, b as List<ProductEntity>, c as List<ProductGroupCrossRef>)

    fun summaryRows(
        stockSummaryRows: List<StockSummaryRow>,
        products: List<ProductEntity>,
        groupRefs: List<ProductGroupCrossRef>
    ): List<StockSummaryItem> {
        // For a duplicate barcode, associateBy keeps the last product in the list.
        val productMap = products.associateBy { it.barcode }
        val groupIdsByProductId = groupRefs.groupBy { it.productId }
        // The output has one item per input row, in the same order, and product is null when no
        // entity has that barcode.
        return stockSummaryRows.map { row ->
            val product = productMap[row.barcode]?.let { entity ->
                val groupIds = groupIdsByProductId[entity.id].orEmpty().map { it.groupId }
                ViewUtils.toProduct(entity, groupIds)
            }
            StockSummaryItem(
                barcode = row.barcode,
                quantity = row.quantity,
                lastTime = row.lastTime,
                product = product
            )
        }
    }

    fun lifeRecordRows(
        records: List<StockLifeRecordEntity>,
        products: List<ProductEntity>,
        groupRefs: List<ProductGroupCrossRef>
    ): List<LifeRecordItem> {
        val productMap = products.associateBy { it.barcode }
        val groupIdsByProductId = groupRefs.groupBy { it.productId }
        // Records whose barcode has no product are kept, because null != true.
        return records
            .filter { record -> productMap[record.barcode]?.archived != true }
            // Merge records that share a barcode and expiry day
            .groupBy { record ->
                record.barcode to EXPIRY_DAY_OF(record.expireDate)
            }
            .map { (key, mergedRecords) ->
                val earliest = mergedRecords.minWith(
                    compareBy<StockLifeRecordEntity>({ it.expireDate }, { it.id })
                )
                val product = productMap[earliest.barcode]
                // The item shows the earliest merged record (lowest expireDate, then lowest id)
                // with its expireDate set to the day key; for example, quantities 2 and 3 on one
                // barcode and day give totalQuantity 5 and two original ids; items end up sorted
                // by createTime, then expireDate.
                LifeRecordItem(
                    record = ViewUtils.toStockLifeRecord(earliest.copy(expireDate = key.second)),
                    product = product?.let { entity ->
                        val groupIds = groupIdsByProductId[entity.id].orEmpty().map { it.groupId }
                        ViewUtils.toProduct(entity, groupIds)
                    },
                    totalQuantity = mergedRecords.sumOf { it.quantity },
                    originalRecordIds = mergedRecords.map { it.id }
                )
            }
            .sortedWith(
                compareBy<LifeRecordItem>({ it.record.createTime }, { it.record.expireDate })
            )
    }
}
