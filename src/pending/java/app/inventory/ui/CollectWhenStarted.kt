package app.inventory.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.cyrorio.cyravia.ui.inventory.InventoryFragment

suspend fun collectWhenStarted(fragment: InventoryFragment) {
    // Collection is cancelled below STARTED and restarted on each return to STARTED.
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        observeInventoryFlows(fragment)
    }
}
