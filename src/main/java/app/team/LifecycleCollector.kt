/*
 * While the fragment's view is at least STARTED, runs the screen-state collector and the event
 * collector as sibling coroutines.
 */
package app.team

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.cyrorio.cyravia.ui.team.TeamManageFragment
import kotlinx.coroutines.launch

internal class LifecycleCollector(
    private val fragment: TeamManageFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
    // Both collectors are cancelled when the view stops and are launched again when it restarts.
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch(block = CollectTeamStateCoroutine(fragment, null))
        launch(block = TeamEventCollector(fragment, null))
    }
}
}
