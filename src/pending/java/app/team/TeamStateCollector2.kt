package app.team

import com.cyrorio.cyravia.ui.team.TeamManageFragment

internal suspend fun collectTeamState(fragment: TeamManageFragment) {
    // Uses the same collector type as collectTeamEvents, built with 0 instead of 1.
    fragment.getViewModel().stateFlowSource.collect(TeamStateCollector(fragment, 0))
}
