package app.shelflife

import com.cyrorio.cyravia.ui.home.AllShelfLifeFragment
import kotlinx.coroutines.CoroutineScope

/** Collects the fragment's items state into its collector for as long as the scope lives. */
class AllShelfLifeFlowCollectorI(
    val fragment: AllShelfLifeFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends while collecting; each items value goes to an AllShelfLifeCollector built with
        // 3.
        fragment.getViewModel().groupingModeFlow.collect(ShelfLifeUiUpdater(fragment, 3))
    }
}
