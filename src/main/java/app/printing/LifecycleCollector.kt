/*
 * Runs PrintPreviewObserver each time the fragment's view lifecycle reaches STARTED; the block is
 * cancelled when it drops below STARTED and restarted on the next start.
 */
package app.printing

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.cyrorio.cyravia.ui.document.PrintPreviewFragment

class LifecycleCollector(private val fragment: PrintPreviewFragment) {
    suspend fun collect() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            PrintPreviewObserver(fragment, null).invoke(this, null)
        }
    }
}
