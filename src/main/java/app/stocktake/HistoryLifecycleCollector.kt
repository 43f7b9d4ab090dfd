package app.stocktake

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.cyrorio.cyravia.ui.stocktake.StocktakeHistoryFragment
import kotlinx.coroutines.launch

internal suspend fun StocktakeHistoryFragment.collectLifecycle() {
    // Collection restarts on each STARTED and is cancelled below it, so a stopped view gets no
    // ranges.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch { collectDateRange() }
    }
}
