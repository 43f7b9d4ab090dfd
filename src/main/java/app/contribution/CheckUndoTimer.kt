package app.contribution

import android.view.View
import com.cyrorio.cyravia.ui.stockin.StockInCheckFragment
import kotlinx.coroutines.delay

/** Hides the check screen's undo row a few seconds after the last check (the caller cancels it on a newer one). */
suspend fun StockInCheckFragment.hideUndoLater() {
    delay(3000)
    binding?.undoRow?.visibility = View.GONE
}
