package app.shelflife

import com.cyrorio.cyravia.ui.home.AllShelfLifeFragment

/**
 * Collects the view model's stats state into the fragment.
 */
internal suspend fun allShelfLifeStatsCollector(fragment: AllShelfLifeFragment) {
    // Suspends until the flow completes or the calling coroutine is cancelled.
    fragment.getViewModel().refreshTriggerState.collect(ShelfLifeUiUpdater(fragment, 7))
}
