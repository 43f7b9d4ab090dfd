/*
 * Runs the five observer collectors as sibling coroutines while the view lifecycle is at least
 * STARTED.
 */
package app.shelflife2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.cyrorio.cyravia.ui.shelflife.ShelfLifeFragment

import kotlinx.coroutines.launch

internal suspend fun ShelfLifeFragment.repeatOnStarted() {
    // The collectors are cancelled when the view drops below STARTED and are relaunched when it
    // returns.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch { observeFilter() }
        launch { observeRefreshing() }
        launch { observeItemsSource() }
        launch { observeProductState() }
        launch { observeItems() }
    }
}
