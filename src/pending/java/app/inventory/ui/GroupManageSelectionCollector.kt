package app.inventory.ui

import com.cyrorio.cyravia.ui.inventory.GroupManageFragment

/**
 * 收集 ViewModel 的选中集合并同步到适配器。
 */
suspend fun collectGroupManageSelection(fragment: GroupManageFragment) {
    // Suspends until cancelled, and each emitted set replaces the adapter's whole selection.
    fragment.viewModel.selectedIdsState.collect {
        val selected = it
        fragment.adapter.selectedIds = selected
        fragment.updateBatchBar(selected.size)  // 随选中变化实时计数
    }
}
