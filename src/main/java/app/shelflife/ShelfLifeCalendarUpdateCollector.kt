package app.shelflife

import com.cyrorio.cyravia.ui.home.ShelfLifeCalendarFragment

/**
 * Collects the view model's update state into the fragment.
 */
internal suspend fun shelfLifeCalendarUpdateCollector(fragment: ShelfLifeCalendarFragment) {
    // Suspends until the flow completes or the calling coroutine is cancelled.
    fragment.viewModel.updateState.collect(ShelfLifeUiCollector(7, fragment))
}
