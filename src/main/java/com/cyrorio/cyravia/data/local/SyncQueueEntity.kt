/*
 * Describes a queued sync operation: client op id, operation name, JSON payload, retry count, next
 * retry time and status.
 */
package com.cyrorio.cyravia.data.local

import androidx.room.PrimaryKey

data class SyncQueueEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val clientOpId: String,
    val op: String,
    val payloadJson: String,
    val retryCount: Int = 0,
    val nextRetryAt: Long = 0L,
    val status: String = "PENDING",
    val createdAt: Long
)
