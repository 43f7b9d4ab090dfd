/*
 * Runs the ledger observer block only while the fragment's view is at least STARTED.
 */
package app.ledger.collect

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.cyrorio.cyravia.ui.ledger.StockLedgerFragment
import kotlinx.coroutines.CoroutineScope

internal class LedgerLifecycleCollector(
    private val fragment: StockLedgerFragment,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val owner = fragment.viewLifecycleOwner
        // The block is cancelled below STARTED and started again on each return to STARTED. This
        // call suspends until the view lifecycle is destroyed.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            (StockLedgerObserveLambda(fragment, null) as suspend CoroutineScope.() -> Unit)(this)
        }
    }
}
