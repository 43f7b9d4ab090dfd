package app.shelflife

import com.cyrorio.cyravia.ui.home.ShelfLifeCalendarFragment
import kotlinx.coroutines.CoroutineScope

/** Collects the fragment's calendar state into its collector for as long as the scope lives. */
class ShelfLifeCalendarFlowCollectorM(
    val fragment: ShelfLifeCalendarFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends while collecting; each calendar value goes to a ShelfLifeCalendarCollector
        // built with 3, too.
        fragment.viewModel.calendarState.collect(ShelfLifeUiCollector(3, fragment))
    }
}
