/*
 * Wraps a batch of pending changes for one sync push call.
 */
package com.cyrorio.cyravia.data.remote.dto

data class SyncPushRequest(
    val items: List<SyncPushItem>,
)
