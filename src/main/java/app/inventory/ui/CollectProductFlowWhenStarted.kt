/*
 * Runs observeProductFlow while the edit fragment's view is at least STARTED, cancelling it below
 * that and starting it again on each return.
 */
package app.inventory.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.cyrorio.cyravia.ui.inventory.ProductEditFragment

suspend fun collectProductFlowWhenStarted(fragment: ProductEditFragment) {
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        observeProductFlow(fragment)
    }
}
