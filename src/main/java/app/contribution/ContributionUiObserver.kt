/*
 * Pushes uiState values into a ContributionBinder created with kind 0.
 */
package app.contribution

import com.cyrorio.cyravia.ui.contribution.ContributionFragment

/** 观察表单状态并应用到页面。 */
internal suspend fun ContributionFragment.ContributionUiObserver() {
    viewModel.uiState.collect(ContributionBinder(this, 0))
}
