/*
 * One synced group with a name and a sortOrder defaulting to 0; its timestamps may be null.
 */
package com.cyrorio.cyravia.data.remote.dto

data class SyncGroupRow(
    val serverId: Long,
    val name: String,
    val sortOrder: Int = 0,
    val deletedAt: String? = null,
    val updatedAt: String? = null
)
