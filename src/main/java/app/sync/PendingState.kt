package app.sync

/** Sync state shown on Home: [PendingCount] when operations wait in the sync queue. */
interface PendingState : SyncState
