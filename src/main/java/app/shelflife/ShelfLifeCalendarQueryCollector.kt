package app.shelflife

import com.cyrorio.cyravia.ui.home.ShelfLifeCalendarFragment

/**
 * Collects the view model's query results into the fragment.
 */
internal suspend fun shelfLifeCalendarQueryCollector(fragment: ShelfLifeCalendarFragment) {
    // Suspends until the flow completes or the calling coroutine is cancelled.
    fragment.viewModel.queryResults.collect(ShelfLifeUiCollector(5, fragment))
}
