package app.shelflife

import com.cyrorio.cyravia.ui.home.ShelfLifeCalendarFragment
import kotlinx.coroutines.CoroutineScope

/** Collects the fragment's chart state into its collector for as long as the scope lives. */
class ShelfLifeCalendarFlowCollectorO(
    val fragment: ShelfLifeCalendarFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends while collecting; each chart value goes to a ShelfLifeCalendarCollector built
        // with 2.
        fragment.viewModel.chartState.collect(ShelfLifeUiCollector(2, fragment))
    }
}
