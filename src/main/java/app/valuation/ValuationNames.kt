/*
 * Maps the collector's names onto the fragment's summary, the valuation's fields, the fragment's
 * chart methods and the binding's generic views. Each member only forwards, except ExpiryMeasure,
 * which picks a bucket's measure.
 */
package app.valuation

import android.widget.LinearLayout
import android.widget.TextView
import app.functions.DateCallback
import app.inventory.ExpirySlice
import app.inventory.InventoryValuation
import app.inventory.UnpricedProduct
import binding2.ScreenBinding
import com.cyrorio.cyravia.ui.valuation.InventoryValuationFragment

// The names the valuation collector (SuspendResumeLambda kind 21) gives the screen's state and views.

var InventoryValuationFragment.valuation: InventoryValuation
    get() = summary
    set(value) { summary = value }

/**
 * A jiao is a tenth of a yuan and a cent a hundredth, so 125 jiao becomes 1250.
 */
val InventoryValuation.totalValueCents: Long get() = totalValueJiao * 10
/**
 * Only unpricedCount counts products. productCount and missingPriceCount read piece totals.
 */
val InventoryValuation.unpricedCount: Int get() = unpricedProducts
val InventoryValuation.productCount: Int get() = totalPieces
val InventoryValuation.missingPriceCount: Int get() = unpricedPieces
@Suppress("UNCHECKED_CAST")
val InventoryValuation.unpricedItems: List<UnpricedProduct> get() = unpricedTop as List<UnpricedProduct>
val UnpricedProduct.quantity: Int get() = pieces

fun InventoryValuationFragment.updateHeader() = updateCharts()
fun InventoryValuationFragment.fillRankList(list: LinearLayout, valuation: InventoryValuation, byPieces: Boolean) =
    renderBreakdown(list, valuation, byPieces)
fun InventoryValuationFragment.dimensionPixelSize(res: Int): Int = resolveDimenPixels(res)
fun InventoryValuationFragment.dimension(res: Int): Float = resolveTextSize(res)

val ScreenBinding.totalValueText: TextView get() = countView
val ScreenBinding.metaText: TextView get() = labelView
val ScreenBinding.unpricedBadge: TextView get() = titleView
val ScreenBinding.countChart: LinearLayout get() = sectionA
val ScreenBinding.valueChart: LinearLayout get() = sectionB
/**
 * These casts hold only if the layout puts that view type there. Otherwise reading the property
 * throws ClassCastException.
 */
val ScreenBinding.countRankList: LinearLayout get() = detailSection as LinearLayout
val ScreenBinding.valueRankList: LinearLayout get() = headerContent as LinearLayout
val ScreenBinding.countEmptyText: TextView get() = changeView
val ScreenBinding.valueEmptyText: TextView get() = rateView
val ScreenBinding.unpricedSection: LinearLayout get() = chartContainer
val ScreenBinding.unpricedRows: LinearLayout get() = pagerContainer as LinearLayout
val ScreenBinding.unpricedCountText: TextView get() = dividerTop as TextView
val ScreenBinding.unpricedMoreText: TextView get() = dividerBottom as TextView

/** Measure of an expiry bucket for the segment bars: kind 11 counts pieces, kind 12 sums value. */
class ExpiryMeasure(private val kind: Int) : DateCallback {
    /**
     * Only kind 11 counts pieces, and every other kind returns the value in jiao. For example, a
     * slice of 3 pieces worth 450 jiao gives 3 under kind 11 and 450 under kind 12. Pieces are
     * widened to Long so both branches give a Long.
     */
    override fun invoke(p1: Any?): Any? {
        val slice = p1 as ExpirySlice
        return if (kind == 11) slice.pieces.toLong() else slice.valueJiao
    }
}
