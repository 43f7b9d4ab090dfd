/*
 * Describes a stocktake draft: mode, client reference, status, timestamps and an optional
 * serialized submit payload.
 */
package com.cyrorio.cyravia.data.local

import androidx.room.PrimaryKey

data class StocktakeDraftEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val mode: String,
    val clientRef: String,
    val status: String,
    val createdAt: Long,
    val updatedAt: Long,
    val submitPayload: String? = null
)
