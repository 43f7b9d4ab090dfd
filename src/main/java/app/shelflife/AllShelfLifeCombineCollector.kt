package app.shelflife

import com.cyrorio.cyravia.ui.home.AllShelfLifeFragment
import kotlinx.coroutines.flow.combine

/**
 * Builds the month's calendar cells once both flows have a value, then on each change of either.
 */
suspend fun AllShelfLifeFragment.collectCombined() {
    combine(
        getViewModel().monthMillis, getViewModel().expiryStats as kotlinx.coroutines.flow.Flow<Set<*>>,
        CalendarCellBuilder(this, null) as suspend (Long, Set<*>) -> Any?
    ).collect(ShelfLifeUiUpdater(this, 2))
}
