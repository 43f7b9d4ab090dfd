/*
 * Shows a short toast for each PagingState.Error emitted on recordIdFlow; all other values are
 * ignored.
 */
package app.stockout.coroutines

import android.widget.Toast
import com.cyrorio.cyravia.ui.stockout.StockOutRecordsFragment

internal suspend fun StockOutRecordsFragment.observeErrorJob() {
    viewModel.recordIdFlow.collect { request ->
        if (request is PagingState.Error) {
            Toast.makeText(requireContext(), request.message, Toast.LENGTH_SHORT).show()
        }
    }
}
