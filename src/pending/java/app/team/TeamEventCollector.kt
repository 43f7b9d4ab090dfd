package app.team

import com.cyrorio.cyravia.ui.team.TeamManageFragment

internal suspend fun collectTeamEvents(fragment: TeamManageFragment) {
    // Uses the same collector type as collectTeamState, built with 1 instead of 0.
    fragment.viewModel.uiEvents.collect(TeamStateCollector(fragment, 1))
}
