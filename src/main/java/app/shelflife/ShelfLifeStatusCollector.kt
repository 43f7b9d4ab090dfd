package app.shelflife

import com.cyrorio.cyravia.ui.home.ShelfLifeCalendarFragment

/**
 * Each adVisible value shows or removes the home banner.
 */
suspend fun ShelfLifeCalendarFragment.collectStatus() {
    viewModel.adVisible.collect(
        ShelfLifeUiCollector(1, this)
    )
}
