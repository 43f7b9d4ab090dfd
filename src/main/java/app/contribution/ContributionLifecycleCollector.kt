/*
 * Starts the form's state and event collectors on the fragment's view lifecycle, running them only
 * while the view is at least STARTED.
 */
package app.contribution

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.cyrorio.cyravia.ui.contribution.ContributionFragment
import kotlinx.coroutines.launch

/** 仅在页面处于 STARTED 状态时收集观察流。 */
internal suspend fun ContributionFragment.ContributionLifecycleCollector() {
    // Both collectors are cancelled on STOP and relaunched on START, so uiState replays its
    // current value after each restart.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch { ContributionUiObserver() }
        launch { ContributionEventObserver() }
    }
}

/** Starts the collectors on the view's lifecycle scope (from onViewCreated). */
fun ContributionFragment.launchContributionCollectors() {
    viewLifecycleOwner.lifecycleScope.launch { ContributionLifecycleCollector() }
}
