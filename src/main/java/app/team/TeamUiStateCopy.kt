package app.team

/**
 * Named-argument copy of the Java UiState, as the team actions call it; renameInFlight and
 * storeIdBeingSwitched are the actions' names for renaming and switchingStoreId; teamsUnavailable and
 * loadError for loadFailed; isAuthenticated for authenticated.
 */
internal fun UiState.copy(
    loading: Boolean = this.loading,
    teams: List<*> = this.teams,
    loadFailed: Boolean = this.loadFailed,
    joining: Boolean = this.joining,
    myUserId: Long? = this.myUserId,
    leavingStoreId: Long? = this.leavingStoreId,
    renaming: Boolean = this.renaming,
    currentStoreId: Long = this.currentStoreId,
    switchingStoreId: Long? = this.switchingStoreId,
    authenticated: Boolean = this.authenticated,
    creating: Boolean = this.creating,
    deletingStoreId: Long? = this.deletingStoreId,
    renameInFlight: Boolean = renaming,
    storeIdBeingSwitched: Long? = switchingStoreId,
    teamsUnavailable: Boolean = loadFailed,
    loadError: Boolean = teamsUnavailable,
    isAuthenticated: Boolean = authenticated,
): UiState = UiState(
    loading, teams, loadError, joining, myUserId, leavingStoreId, renameInFlight, currentStoreId,
    storeIdBeingSwitched, isAuthenticated, creating, deletingStoreId,
)
