/*
 * Runs the records startup lambda whenever the fragment's view reaches STARTED, cancelling it on
 * stop and restarting it on the next start.
 */
package app.stockout.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.stockin.state.RecordAdapter
import com.cyrorio.cyravia.ui.stockout.StockOutRecordsFragment

internal suspend fun StockOutRecordsFragment.collectRecordsJob(adapter: RecordAdapter) {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { StockOutRecordsStartupLambda(this@collectRecordsJob, adapter, null).invoke(this, null) }
}
