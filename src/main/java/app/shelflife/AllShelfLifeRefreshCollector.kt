package app.shelflife

import com.cyrorio.cyravia.ui.home.AllShelfLifeFragment

/**
 * Collects the view model's refresh state into the fragment.
 */
internal suspend fun allShelfLifeRefreshCollector(fragment: AllShelfLifeFragment) {
    // Suspends until the flow completes or the calling coroutine is cancelled.
    fragment.getViewModel().detailVisibleState.collect(ShelfLifeUiUpdater(fragment, 8))
}
