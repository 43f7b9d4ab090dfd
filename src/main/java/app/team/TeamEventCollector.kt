/*
 * Collects the view model's uiEvents with a TeamStateCollector given argument 1; a shared flow
 * never completes, so this suspends until cancelled.
 */
package app.team

import com.cyrorio.cyravia.ui.team.TeamManageFragment

internal class TeamEventCollector(
    private val fragment: TeamManageFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
    fragment.getViewModel().uiEvents.collect(TeamStateCollector(fragment, 1))
}
}
