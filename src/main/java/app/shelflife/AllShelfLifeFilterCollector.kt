package app.shelflife

import com.cyrorio.cyravia.ui.home.AllShelfLifeFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Hands the group names (id to name) to the list's tag labels: kind 1. */
class AllShelfLifeFilterCollector(
    val fragment: AllShelfLifeFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.getViewModel().lifeSummary.collect(ShelfLifeUiUpdater(fragment, 1))
    }
}
