package app.sync

/** What the home screen shows about sync: [INITIAL] (running before any successful sync), [RUNNING], [IDLE], or a [PendingState] such as [PendingCount]. */
interface SyncState {
    object INITIAL : SyncState
    object RUNNING : SyncState
    object IDLE : SyncState
}
