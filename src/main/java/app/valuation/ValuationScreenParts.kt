package app.valuation

import android.view.View
import app.cyravia.support.priceFillIntent
import app.inventory.UnpricedProduct
import com.cyrorio.cyravia.ui.valuation.InventoryValuationFragment

/** The valuation screen's view-model owner: kind 0 hands on the owner [inner] produces (the screen itself). */
class ViewModelOwnerLambda(private val kind: Int, private val inner: () -> Any?) : () -> Any? {
    override fun invoke(): Any? = inner()
}

/**
 * The valuation screen's buttons: kind 0 back, 1 count in pieces, 2 count in value, 3 and 4 fill
 * in the missing prices of the unpriced products.
 */
class FragmentClickListener(private val fragment: InventoryValuationFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.requireActivity().finish()
            1, 2 -> {
                fragment.metricMode = if (kind == 1) EntityInsertAdapter.PIECES else EntityInsertAdapter.VALUE
                fragment.updateCharts()
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val ids = (fragment.summary.unpricedTop as List<UnpricedProduct>).map { it.productId }.toLongArray()
                fragment.startActivity(priceFillIntent(fragment.requireContext(), ids))
            }
        }
    }
}
