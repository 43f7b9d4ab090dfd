package app.shelflife

import com.cyrorio.cyravia.ui.home.AllShelfLifeFragment
import kotlinx.coroutines.CoroutineScope

/** Collects the fragment's summary state into its collector for as long as the scope lives. */
class AllShelfLifeFlowCollectorN(
    val fragment: AllShelfLifeFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends while collecting; each summary value goes to an AllShelfLifeCollector built
        // with 6.
        fragment.getViewModel().resetMonthFlagState.collect(ShelfLifeUiUpdater(fragment, 6))
    }
}
