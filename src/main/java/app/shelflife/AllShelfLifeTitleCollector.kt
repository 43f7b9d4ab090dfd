package app.shelflife

import com.cyrorio.cyravia.ui.home.AllShelfLifeFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Shows the month on screen as the title of the calendar: each month start goes to kind 0. */
class AllShelfLifeTitleCollector(
    val fragment: AllShelfLifeFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.getViewModel().monthMillis.collect(ShelfLifeUiUpdater(fragment, 0))
    }
}
