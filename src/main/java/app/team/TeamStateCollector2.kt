/*
 * Collects the view model's stateFlowSource with a TeamStateCollector given argument 0, receiving
 * the current state first and then every change until cancelled.
 */
package app.team

import com.cyrorio.cyravia.ui.team.TeamManageFragment

internal class CollectTeamStateCoroutine(
    private val fragment: TeamManageFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
    fragment.getViewModel().stateFlowSource.collect(TeamStateCollector(fragment, 0))
}
}
