package app.ledger.collect

import android.view.View
import com.cyrorio.cyravia.ui.ledger.StockLedgerFragment
import kotlinx.coroutines.CoroutineScope

internal class LedgerFlowCollectorPaused(
    private val fragment: StockLedgerFragment,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.viewModel.pausedFlow.collect { isPaused ->
            fragment.binding.ivPause.visibility = if (isPaused) View.VISIBLE else View.GONE
            // Pause wins: the offline icon shows only when not paused and offlineFlow currently
            // holds true.
            fragment.binding.ivOffline.visibility =
                if (!isPaused && fragment.viewModel.offlineFlow.value) View.VISIBLE else View.GONE
        }
    }
}
