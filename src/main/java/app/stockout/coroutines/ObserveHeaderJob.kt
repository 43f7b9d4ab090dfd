/*
 * Copies each day summary's SKU count and total quantity into the two header text views.
 */
package app.stockout.coroutines

import com.cyrorio.cyravia.ui.stockout.StockOutRecordsFragment

internal suspend fun StockOutRecordsFragment.observeHeaderJob() {
    viewModel.daySummary.collect { summary ->
        binding.totalSkuValueText.text = summary.skuCount.toString()
        binding.totalOutStockValueText.text = summary.totalQuantity.toString()
    }
}
