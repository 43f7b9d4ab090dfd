package app.shelflife

import com.cyrorio.cyravia.ui.home.AllShelfLifeFragment

/**
 * Collects the view model's detail state into the fragment.
 */
internal suspend fun allShelfLifeDetailCollector(fragment: AllShelfLifeFragment) {
    // Suspends until the flow completes or the calling coroutine is cancelled.
    fragment.getViewModel().syncStatus.collect(ShelfLifeUiUpdater(fragment, 9))
}
