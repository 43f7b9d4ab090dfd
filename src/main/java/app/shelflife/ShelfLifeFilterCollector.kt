/*
 * Forwards each noticeMap value to ShelfLifeUiCollector mode 0, which refreshes the notice
 * adapter.
 */
package app.shelflife

import com.cyrorio.cyravia.ui.home.ShelfLifeCalendarFragment

suspend fun ShelfLifeCalendarFragment.collectFilters() {
    viewModel.noticeMap.collect(
        ShelfLifeUiCollector(0, this)
    )
}
