package app.contribution

import com.cyrorio.cyravia.ui.contribution.ContributionFragment

/** 收集表单事件流。 */
internal suspend fun ContributionFragment.ContributionEventObserver() {
    // Each event is received once; ContributionBinder (kind 1) shows it.
    viewModel.eventFlow.collect(ContributionBinder(this, 1))
}
