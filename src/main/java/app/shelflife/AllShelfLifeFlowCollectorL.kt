package app.shelflife

import com.cyrorio.cyravia.ui.home.AllShelfLifeFragment
import kotlinx.coroutines.CoroutineScope

/** Collects the fragment's sort state into its collector for as long as the scope lives. */
class AllShelfLifeFlowCollectorL(
    val fragment: AllShelfLifeFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends while collecting; each sort value goes to an AllShelfLifeCollector built with
        // 5.
        fragment.getViewModel().groupedCounts.collect(ShelfLifeUiUpdater(fragment, 5))
    }
}
