package app.shelflife

import com.cyrorio.cyravia.ui.home.ShelfLifeCalendarFragment

/**
 * Each expanded value is forwarded to the scroll restorer's expanded state.
 */
suspend fun ShelfLifeCalendarFragment.collectStatus() {
    viewModel.expanded.collect(
        ShelfLifeUiCollector(1, this)
    )
}
