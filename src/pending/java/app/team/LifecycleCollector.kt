package app.team

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.cyrorio.cyravia.ui.team.TeamManageFragment
import kotlinx.coroutines.launch

internal suspend fun collectLifecycle(fragment: TeamManageFragment) {
    // Collection stops below STARTED and restarts later. State is resent on restart, but events
    // emitted meanwhile are lost.
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Neither collect returns, so each needs its own coroutine.
        launch { collectTeamState(fragment) }
        launch { collectTeamEvents(fragment) }
    }
}
