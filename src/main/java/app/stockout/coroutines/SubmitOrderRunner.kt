/*
 * Looks up products by an order number after trimming it. Blank input returns an empty list; other
 * input queries the database with CREATE_TIME and the fixed arguments 8 and 0.
 */
package app.stockout.coroutines

import kotlin.coroutines.Continuation
import app.inventory.ProductSearchCriteria
import com.cyrorio.cyravia.ui.stockout.StockOutScanFragment

class SubmitOrderRunner(
    private val f:StockOutScanFragment
) {
    /**
     * The Continuation argument is ignored, so this form builds the same runner as the primary
     * constructor.
     */
    constructor(f: StockOutScanFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(f)

    suspend fun run(orderNumber: String) = f.viewModel.let { viewModel ->
        val keyword = orderNumber.trim()
        // A blank keyword yields no results without querying
        if (keyword.isEmpty()) emptyList()
        else viewModel.database.queryProducts(null, keyword, ProductSearchCriteria.CREATE_TIME, 8, 0)
    }
}
