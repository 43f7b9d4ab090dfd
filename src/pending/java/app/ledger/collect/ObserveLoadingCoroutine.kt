package app.ledger.collect

import androidx.core.view.isVisible
import com.cyrorio.cyravia.R
import com.cyrorio.cyravia.ui.ledger.StockLedgerFragment

internal suspend fun StockLedgerFragment.observeLoading() {
    viewModel.itemsFlow.collect { items ->
        val approvedCount =
            items.count { item ->
                item.progressStatus.uppercase() == "APPROVED"
            }
        // Items are grouped by order number, or by batch number when absent. Groups keep
        // first-appearance order, and order-level fields come from each group's first item.
        val byOrder =
            items
                .groupBy { item -> item.orderNo ?: item.batchNumber }
                .map { (orderNo, orderItems) ->
                    StockLedgerOrderUi(
                        orderNo = orderNo,
                        orderType = orderItems.first().orderType,
                        handlerName = orderItems.first().handlerName,
                        orderTime = orderItems.first().orderTime,
                        items = orderItems
                    )
                }
        adapter.submitList(byOrder)
        binding.emptyView.isVisible = items.isEmpty()
        binding.emptyText.setText(R.string.empty_list)
    }
}
