package app.shelflife

import com.cyrorio.cyravia.ui.home.ShelfLifeCalendarFragment
import kotlinx.coroutines.CoroutineScope

/** Collects the fragment's selected-day state into its collector for as long as the scope lives. */
class ShelfLifeCalendarFlowCollectorT(
    val fragment: ShelfLifeCalendarFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends while collecting; each selected-day value goes to a ShelfLifeCalendarCollector
        // built with 4.
        fragment.viewModel.selectedDayState.collect(ShelfLifeUiCollector(4, fragment))
    }
}
