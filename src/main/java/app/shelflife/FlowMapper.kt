/*
 * Converts values from upstream flows into inventory, view or WorkManager types before handing
 * them on. Each FlowMapper wraps a downstream collector and a fixed lce code, and every emit call
 * runs the conversion that code selects. Data takes one path: cast the incoming value, convert it
 * with ViewUtils helpers, constructors or collection operations, then emit to downstream. The
 * instance holds no state that changes between emissions.
 */
package app.shelflife

import app.account.AccountSecurityViewModel
import app.database.migration.ExpireDayCount
import app.database.migration.ProductGroupInfo
import app.database.migration.startOfDay
import app.inventory.ExpireDayMark
import app.inventory.ProductGroup
import app.inventory.Product
import app.inventory.ProductGroupSummary
import app.inventory.StockInItem
import app.inventory.StockLifeRecord
import app.inventory.StockInRecord
import app.util.ViewUtils
import com.cyrorio.cyravia.data.local.ProductEntity
import com.cyrorio.cyravia.data.local.ProductGroupEntity
import com.cyrorio.cyravia.data.local.StockInItemEntity
import com.cyrorio.cyravia.data.local.StockInRecordEntity
import com.cyrorio.cyravia.data.local.StockLifeRecordEntity
import com.cyrorio.cyravia.data.local.StockOutRecordEntity
import kotlinx.coroutines.flow.FlowCollector
import androidx.work.impl.model.WorkSpec
import java.util.UUID

/**
 * Picks one conversion by lce and forwards the result downstream. Each cast checks only the outer
 * type, such as List, so a list holding other element types fails when an element is first used,
 * not at the cast. Any lce above 24 falls through to WorkManager's WorkInfo mapping.
 */
internal class FlowMapper(private val downstream: FlowCollector<Any?>, private val lce: Int) : FlowCollector<Any?> {
    /**
     * Suspends while downstream handles the result, so a slow consumer holds up the upstream flow
     * as well.
     */
    override suspend fun emit(value: Any?) {
        // Any lce outside 0..24, negatives included, reaches the else branch.
        when (lce) {
            0 -> {
                val list = value as List<ProductGroup>
                // associateBy keeps the last name for a repeated id, so groups (1,"A") and (1,"B")
                // give {1="B"}. Keys stay in the order each id first appears.
                val names = list.associateBy({ it.id }, { it.name })
                downstream.emit(names)
            }
            1 -> {
                val maxItems = 10
                // take returns a new list holding at most the first ten elements, so a 25-item
                // list emits 10 items. A shorter or empty list emits all of its elements.
                val cappedList = (value as List<*>).take(maxItems)
                downstream.emit(cappedList)
            }

            2 -> {
                val list = value as List<ProductGroup>
                val names = list.associateBy({ it.id }, { it.name })
                downstream.emit(names)
            }
            3 -> {
                val list = value as List<ProductGroup>
                val names = list.associateBy({ it.id }, { it.name })
                downstream.emit(names)
            }
            4 -> {
                // A null value is dropped and nothing is emitted, while any non-null value passes
                // through unchanged.
                value?.let { downstream.emit(it) }
            }
            5 -> {
                // The non-null cast throws on a null value; a Double is truncated toward zero by
                // toLong.
                val time = (value as Number).toLong()
                AccountSecurityViewModel.DATE_FORMAT
                System.currentTimeMillis()
                downstream.emit(ViewUtils.formatLastSync(time))
            }
            6 -> {
                // toList copies the elements, so the list sent downstream does not show later
                // changes to a mutable source list.
                val safeCurrentList = (value as List<*>).toList()
                downstream.emit(safeCurrentList)
            }

            7 -> {
                val list = value as List<ProductGroup>
                val names = list.associateBy({ it.id }, { it.name })
                downstream.emit(names)
            }
            8 -> {
                val safeCurrentList = (value as List<*>).toList()
                downstream.emit(safeCurrentList)
            }

            9 -> {
                val list = value as List<ProductEntity>
                // The list is presized to the input size so adding elements does not reallocate.
                // Each product gets an empty Long list as its second argument.
                val destination = ArrayList<Product>(list.size)
                for (item in list) {
                    destination.add(ViewUtils.toProduct(item, emptyList<Long>()))
                }
                downstream.emit(destination)
            }
            10 -> {
                val list = value as List<StockLifeRecordEntity>
                val destination = ArrayList<StockLifeRecord>(list.size)
                for (item in list) {
                    destination.add(ViewUtils.toStockLifeRecord(item))
                }
                downstream.emit(destination)
            }
            11 -> {
                val list = value as List<Long>
                val destination = ArrayList<Long>(list.size)
                for (item in list) {
                    destination.add(item.startOfDay())
                }
                // Each timestamp is passed through startOfDay, and toSet drops equal results, so
                // inputs that map to the same value yield one element. An empty input emits an
                // empty set.
                downstream.emit(destination.toSet())
            }
            12 -> {
                val list = value as List<StockInItemEntity>
                val destination = ArrayList<StockInItem>(list.size)
                for (item in list) {
                    destination.add(ViewUtils.toStockInItem(item))
                }
                downstream.emit(destination)
            }
            13 -> {
                val list = value as List<ProductEntity>
                val destination = ArrayList<Product>(list.size)
                for (item in list) {
                    destination.add(ViewUtils.toProduct(item, emptyList<Long>()))
                }
                downstream.emit(destination)
            }
            14 -> {
                val list = value as List<Long>
                val destination = ArrayList<Long>(list.size)
                for (item in list) {
                    destination.add(item.startOfDay())
                }
                downstream.emit(destination.toSet())
            }
            15 -> {
                // The nullable cast lets null through, and in that case null is sent downstream.
                val entity = value as StockOutRecordEntity?
                downstream.emit(entity?.let {
                    // The entity's remark is carried over here and in the list branch, while
                    // branches 20 and 21 always pass an empty remark.
                    StockInRecord(it.barcodeCount, it.totalQuantity, it.id, it.createTime, it.remark)
                })
            }
            16 -> {
                val list = value as List<StockOutRecordEntity>
                val destination = ArrayList<StockInRecord>(list.size)
                for (item in list) {
                    destination.add(StockInRecord(item.barcodeCount, item.totalQuantity, item.id, item.createTime, item.remark))
                }
                downstream.emit(destination)
            }
            17 -> {
                val list = value as List<ProductGroupEntity>
                val destination = ArrayList<ProductGroup>(list.size)
                for (item in list) {
                    // The arguments are positional in the order sortOrder, id, name, so they must
                    // follow ProductGroup's constructor order.
                    destination.add(ProductGroup(item.sortOrder, item.id, item.name))
                }
                downstream.emit(destination)
            }
            18 -> {
                val list = value as List<ProductGroupInfo>
                val destination = ArrayList<ProductGroupSummary>(list.size)
                for (item in list) {
                    // groupId fills the id slot of each summary, and productCount is copied
                    // unchanged.
                    destination.add(ProductGroupSummary(item.sortOrder, item.groupId, item.name, item.productCount))
                }
                downstream.emit(destination)
            }
            19 -> {
                val list = value as List<ProductEntity>
                val destination = ArrayList<Product>(list.size)
                for (item in list) {
                    destination.add(ViewUtils.toProduct(item, emptyList<Long>()))
                }
                downstream.emit(destination)
            }
            20 -> {
                // A null entity produces a null emission rather than an empty record.
                val entity = value as StockInRecordEntity?
                downstream.emit(entity?.let {
                    StockInRecord(it.barcodeCount, it.totalQuantity, it.id, it.createTime, "")
                })
            }
            21 -> {
                val list = value as List<StockInRecordEntity>
                val destination = ArrayList<StockInRecord>(list.size)
                for (item in list) {
                    destination.add(StockInRecord(item.barcodeCount, item.totalQuantity, item.id, item.createTime, ""))
                }
                downstream.emit(destination)
            }
            22 -> {
                val list = value as List<ExpireDayCount>
                // Entries are grouped by the startOfDay of their expireDate. A day's mark is true
                // when any entry that day has unhandledCount above zero, so counts 0 and 2 on one
                // day give a single true mark, and counts 0 and 0 give false.
                downstream.emit(list.groupBy { it.expireDate.startOfDay() }.map { (day, items) ->
                    ExpireDayMark(day, items.any { it.unhandledCount > 0 })
                }.toSet())
            }
            23 -> {
                val list = value as List<ProductEntity>
                val destination = ArrayList<Product>(list.size)
                for (item in list) {
                    destination.add(ViewUtils.toProduct(item, emptyList<Long>()))
                }
                downstream.emit(destination)
            }
            24 -> {
                // This branch uses the same conversion as branch 10 and emits one StockLifeRecord
                // for each entity, in input order.
                val list = value as List<StockLifeRecordEntity>
                val destination = ArrayList<StockLifeRecord>(list.size)
                for (item in list) {
                    destination.add(ViewUtils.toStockLifeRecord(item))
                }
                downstream.emit(destination)
            }
            else -> downstream.emit((value as List<WorkSpec.WorkInfoPojo>).map { it.toWorkInfo() })
        }
    }
}
