/*
 * Shows the empty-state text exactly when the latest collected record list is empty.
 */
package app.stockout.coroutines

import android.view.View
import com.cyrorio.cyravia.ui.stockout.StockOutRecordsFragment

internal suspend fun StockOutRecordsFragment.observeEmptyStateJob() {
    viewModel.recordIdState.collect { records ->
        binding.emptyText.visibility = if (records.isEmpty()) View.VISIBLE else View.GONE
    }
}
