package app.sync

/** What the home screen shows about sync: [RUNNING], [IDLE], or a [PendingState] such as [PendingCount]. */
interface SyncState {
    object RUNNING : SyncState
    object IDLE : SyncState
}
