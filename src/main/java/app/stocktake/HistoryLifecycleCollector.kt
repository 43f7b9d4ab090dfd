package app.stocktake

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.cyrorio.cyravia.ui.stocktake.StocktakeHistoryFragment

internal suspend fun StocktakeHistoryFragment.collectLifecycle() {
    // Collection restarts on each STARTED and is cancelled below it, so a stopped view gets no
    // updates. HistoryObserveCoroutine launches the six collectors (rows, loading, more, error,
    // offline, range), each rebinding the screen.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        HistoryObserveCoroutine(this@collectLifecycle, null).invoke(this, null)
    }
}
