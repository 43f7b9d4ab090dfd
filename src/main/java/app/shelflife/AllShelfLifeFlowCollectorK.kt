package app.shelflife

import com.cyrorio.cyravia.ui.home.AllShelfLifeFragment
import kotlinx.coroutines.CoroutineScope

/** Collects the fragment's filter state into its collector for as long as the scope lives. */
class AllShelfLifeFlowCollectorK(
    val fragment: AllShelfLifeFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends while collecting; each filter value goes to an AllShelfLifeCollector built with
        // 4.
        fragment.getViewModel().expiryList.collect(ShelfLifeUiUpdater(fragment, 4))
    }
}
