package app.inventory.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.cyrorio.cyravia.ui.inventory.InventoryFragment
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

suspend fun collectWhenStarted(fragment: InventoryFragment) {
    // Collection is cancelled below STARTED and restarted on each return to STARTED.
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        observeInventoryFlows(fragment)
    }
}

/** Shows the view model's groups, products and loading state on the inventory screen. */
suspend fun observeInventoryFlows(fragment: InventoryFragment) = coroutineScope {
    val vm = fragment.getViewModel()
    launch {
        vm.groups.collect {
            fragment.allGroups = it
            InventoryFragment.updateGroups(fragment)
        }
    }
    launch {
        vm.loadedItems.collect {
            fragment.productAdapter.submitList(it)
            InventoryFragment.updateEmptyView(fragment)
        }
    }
    launch { vm.loading.collect { InventoryFragment.updateEmptyView(fragment) } }
}

/** Starts the screen's collectors on the view's lifecycle scope (from onViewCreated). */
fun launchInventoryCollectors(fragment: InventoryFragment) {
    fragment.viewLifecycleOwner.lifecycleScope.launch { collectWhenStarted(fragment) }
}
