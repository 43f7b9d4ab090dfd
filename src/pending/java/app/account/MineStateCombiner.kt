package app.account

import com.cyrorio.cyravia.ui.mine.MineFragment
import kotlinx.coroutines.flow.combine

/** 合并收集 [MineViewModel.profileFlow] 与 [MineViewModel.statusFlow]。 */
internal suspend fun MineFragment.collectMineStateCombined() {
    // Emits only after both flows emit once, then on either change.
    combine(viewModel.profileFlow, viewModel.statusFlow, ::buildUserInfo)
        .collect { userInfo -> applyUserInfo(userInfo) }
}
