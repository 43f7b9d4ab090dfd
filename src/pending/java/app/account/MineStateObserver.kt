package app.account

import com.cyrorio.cyravia.ui.mine.MineFragment

/** 收集 [MineViewModel.countFlow] 并更新界面。 */
internal suspend fun MineFragment.collectStatusCount() {
    // Pending counts are applied in emission order, one at a time.
    viewModel.countFlow.collect { count -> applyPendingCount(count) }
}
