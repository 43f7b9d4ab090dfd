package app.account2

/** Outcome of loading the account profile: [Success], [Rejected] by the server, or [NetworkErrorResult]. */
interface ResultState {
    object Success : ResultState
    object Rejected : ResultState
}
