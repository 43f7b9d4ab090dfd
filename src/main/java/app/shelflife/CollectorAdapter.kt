/*
 * One collector class stands in for many small ones: emit switches on kind and runs either a
 * screen update (chart redraw, record lists with empty-state toggles, result and stock-out
 * rendering) or a flow-operator step (drop repeats, skip first, stop on match, start on first
 * subscriber, scope filter, search suggestions). The kind decides what types target and delegate
 * must hold, and a mismatch fails with a ClassCastException at emit time. Mutable state lives in
 * Ref cells the caller passes in, so those cells are shared between the caller and this collector
 * and belong to one collection.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.shelflife

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.OnConstraintsStateChangedListener
import androidx.work.impl.model.WorkSpec
import app.inventory.Product
import app.inventory.ProductItem
import app.inventory.ProductSearchCriteria
import app.inventory.ui.ProductListAdapter
import app.inventory.ui.StocktakeViewModel
import app.inventory.ui.SuggestionItem
import app.shelflife2.CameraConfigBuilder as MonitorRecordAdapter
import app.shared.AppBarBinding
import app.cyravia.support.restoreScrollState
import binding2.StateEmptyBinding
import app.pricing.ProductScopeViewModel
import app.stockin.state.RecordAdapter
import app.result.jobs.ResultAdapter
import ui.handlers.ClickHandler
import com.cyrorio.cyravia.R
import com.cyrorio.cyravia.ui.allrecords.AllRecordsFragment
import com.cyrorio.cyravia.ui.home.ShelfLifeCalendarFragment
import com.cyrorio.cyravia.ui.result.ResultFragment
import com.cyrorio.cyravia.ui.stockout.StockOutRecordsFragment
import com.cyrorio.cyravia.ui.stockout.StockOutResultFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.NULL

/** Flow collector shared by several screens and flow operators; [kind] selects the behaviour. */
class CollectorAdapter(
    /** First captured value: a screen, adapter, downstream collector or reference cell. */
    val target: Any?,
    /** Selects which behaviour [emit] runs. */
    val kind: Int,
    /** Second captured value used by the selected behaviour. */
    val delegate: Any?,
) : FlowCollector<Any?> {

    /**
     * Builds the kind-2 repeat-dropping collector, with previousKey as target and downstream as
     * delegate.
     */
    constructor(
        flow: Flow<*>,
        previousKey: Ref.ObjectRef<Any?>,
        downstream: FlowCollector<Any?>,
    ) : this(previousKey, 2, downstream)

    /** Emits [SharingCommand.START] once, on the first positive subscriber count. */
    suspend fun emitStartOnFirstSubscriber(count: Int) {
        // Zero or negative counts do nothing, and the flag in target blocks later emits. Counts 0,
        // 1, 2, 0, 3 send START only once, at 1.
        if (count > 0) {
            val started = target as Ref.BooleanRef
            if (!started.element) {
                started.element = true
                val downstream = delegate as FlowCollector<SharingCommand>
                downstream.emit(SharingCommand.START)
            }
        }
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val pair = value as Pair<ChartPeriod, IntArray>
                val mode = pair.first
                val bars = pair.second
                val fragment = target as ShelfLifeCalendarFragment
                // Throws if the fragment's binding is already null.
                val chart = fragment.binding!!.expiryBarChart
                // The start time is read from the cell on every emit, so a value the caller stores
                // between emissions is picked up by the next redraw.
                val startMillis = (delegate as Ref.LongRef).element
                chart.update(bars, mode, startMillis)
            }
            1 -> {
                val flow = target as FlowCollector<Any?>
                val triple = value as Triple<Long?, String, ProductSearchCriteria>
                val parentJobId = triple.first
                val keyword = triple.second
                val baseCriteria = triple.third
                // Keywords under two characters skip the repository. "a" emits an empty list,
                // while "ab" runs a search and wraps each product with the keyword.
                val result = if (keyword.length < 2) {
                    emptyList()
                } else {
                    val vm = delegate as StocktakeViewModel
                    vm.productRepository.searchProducts(parentJobId, keyword, baseCriteria, 8, 0).map {
                        SuggestionItem(it, keyword)
                    }
                }
                flow.emit(result)
            }
            2 -> {
                // Drops a value equal to the previous one
                val previous = target as Ref.ObjectRef<Any?>
                val last = previous.element
                // NULL marks "no value yet", so the first value always passes, even a real null.
                // Later values are compared with equals, so 1, 1, 2, 1 emits 1, 2, 1.
                if (last === NULL || last != value) {
                    previous.element = value
                    val flow = delegate as FlowCollector<Any?>
                    flow.emit(value)
                }
            }
            3 -> {
                // Skips the first value
                val skipped = target as Ref.IntRef
                val count = skipped.element
                // The counter stops at 1 after the first value, so a, b, c emits b and c.
                if (count >= 1) {
                    val flow = delegate as FlowCollector<Any?>
                    flow.emit(value)
                } else {
                    skipped.element = count + 1
                }
            }
            4 -> {
                // Stops collection at the first value that matches
                val predicate = target as suspend (Any?) -> Boolean
                if (predicate(value)) {
                    (delegate as Ref.ObjectRef<Any?>).element = value
                    throw AbortFlowException(this)
                }
            }
            5 -> emitStartOnFirstSubscriber((value as Number).toInt())
            6 -> {
                val flow = target as FlowCollector<Any?>
                var items = value as List<Product>
                val allowed = (delegate as ProductScopeViewModel).scopeProductIds
                // An empty scope means no filtering. With allowed ids {2} and products 1, 2 and 3,
                // only product 2 is emitted.
                if (allowed.isNotEmpty()) {
                    items = items.filter { it.id in allowed }
                }
                flow.emit(items)
            }
            7 -> {
                // The result screen lists the rows, its missing-price tip and the print document.
                (delegate as ResultFragment).renderSummary(value, target as ResultAdapter)
            }
            8 -> {
                val records = value as List<Nothing>
                (target as MonitorRecordAdapter).submitList(records)
                val binding = delegate as AppBarBinding
                val emptyView: View = binding.emptyView as TextView
                // The empty view and the list always show opposite visibility, so exactly one of
                // them is visible.
                emptyView.visibility = if (records.isEmpty()) View.VISIBLE else View.GONE
                val recyclerView: View = binding.recyclerView as RecyclerView
                recyclerView.visibility = if (!records.isEmpty()) View.VISIBLE else View.GONE
            }
            9 -> {
                val records = value as List<Nothing>
                (target as RecordAdapter).submitList(records)
                val fragment = delegate as StockOutRecordsFragment
                // Needs a live binding, and throws after the fragment's view is gone.
                fragment.binding!!.emptyState.root.visibility =
                    if (records.isEmpty()) View.VISIBLE else View.GONE
            }
            10 -> {
                // The stock-out result lists the rows and rebuilds its print document.
                (delegate as StockOutResultFragment).showList(target as ProductListAdapter, value)
            }
            11 -> {
                // The WorkSpec captured as delegate is passed along with every new constraints
                // state.
                val state = value as ConstraintsState
                (target as OnConstraintsStateChangedListener).onConstraintsStateChanged(delegate as WorkSpec, state)
            }
            else -> {
                // Handles every kind outside 0 to 11, not only one extra value.
                val allRecords = value as List<Nothing>
                (target as RecordAdapter).submitList(allRecords)
                val fragment = delegate as AllRecordsFragment
                (fragment.binding!!.layoutEmpty as StateEmptyBinding).root.visibility =
                    if (allRecords.isEmpty()) View.VISIBLE else View.GONE
                // Runs after submitList and passes whether the list has rows.
                restoreScrollState(fragment.binding!!.rvRecords as RecyclerView, fragment.getViewModel().placeholder, !allRecords.isEmpty())
            }
        }
    }
}
