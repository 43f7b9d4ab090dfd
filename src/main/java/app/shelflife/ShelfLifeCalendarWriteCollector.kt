package app.shelflife

import com.cyrorio.cyravia.ui.home.ShelfLifeCalendarFragment

/**
 * Collects the view model's write events into the fragment.
 */
internal suspend fun shelfLifeCalendarWriteCollector(fragment: ShelfLifeCalendarFragment) {
    // Suspends until the flow completes or the calling coroutine is cancelled.
    fragment.viewModel.writeEvents.collect(ShelfLifeUiCollector(8, fragment))
}
