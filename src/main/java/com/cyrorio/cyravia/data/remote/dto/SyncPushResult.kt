/*
 * Holds one sync push outcome keyed by clientOpId; only clientOpId and success have no default.
 */
package com.cyrorio.cyravia.data.remote.dto

data class SyncPushResult(
    val clientOpId: String,
    val success: Boolean,
    val serverId: Long? = null,
    val stockQuantity: Int? = null,
    val errorCode: Int? = null,
    val message: String? = null,
)
