/*
 * Ties group selection collection to the fragment's view lifecycle.
 */
package app.inventory.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.cyrorio.cyravia.ui.inventory.GroupManageFragment

/**
 * 在视图生命周期处于 STARTED 期间收集选中状态。
 */
suspend fun collectGroupManageLifecycle(fragment: GroupManageFragment) {
    // The block is cancelled below STARTED and relaunched on each restart.
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectGroupManageSelection(fragment)
    }
}
