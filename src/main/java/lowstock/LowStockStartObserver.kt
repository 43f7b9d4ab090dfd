/*
 * Ties collection of low-stock UI state to the visibility of the fragment's view, restarting it
 * each time the view becomes started again.
 */
package lowstock

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.cyrorio.cyravia.ui.lowstock.LowStockFragment

import kotlinx.coroutines.CoroutineScope

class LowStockStartObserver(private val fragment: LowStockFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The block runs whenever the view lifecycle reaches STARTED and is cancelled when it
        // falls below that state. The call must happen while the fragment has a view, or reading
        // viewLifecycleOwner throws.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, LowStockCollector(fragment))
    }
}
