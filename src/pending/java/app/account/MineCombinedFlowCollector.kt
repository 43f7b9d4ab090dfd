package app.account

import com.cyrorio.cyravia.ui.mine.MineFragment
import kotlinx.coroutines.flow.combine

/** 合并收集 [MineViewModel.profileFlow] 与另外两个状态流。 */
internal suspend fun MineFragment.collectMineProfileState() {
    // Nothing is applied until all three flows have emitted at least once.
    combine(viewModel.profileFlow, viewModel.membershipFlow, viewModel.badgeFlow, ::buildProfileBadge)
        .collect { state -> applyProfileBadge(state) }
}
