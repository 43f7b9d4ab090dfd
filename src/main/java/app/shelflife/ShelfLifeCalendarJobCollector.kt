package app.shelflife

import com.cyrorio.cyravia.ui.home.ShelfLifeCalendarFragment

/**
 * Collects the view model's job state into the fragment.
 */
internal suspend fun shelfLifeCalendarJobCollector(fragment: ShelfLifeCalendarFragment) {
    // Suspends until the flow completes or the calling coroutine is cancelled.
    fragment.viewModel.jobState.collect(ShelfLifeUiCollector(6, fragment))
}
