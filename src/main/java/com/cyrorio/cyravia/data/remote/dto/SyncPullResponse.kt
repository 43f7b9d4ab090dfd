package com.cyrorio.cyravia.data.remote.dto

import com.google.gson.JsonObject as i

/**
 * Omitted lists default to empty; only serverNow must be present.
 */
data class SyncPullResponse(
    val serverNow: String,
    val products: List<i> = emptyList(),
    val groups: List<i> = emptyList(),
    val groupRelations: List<i> = emptyList(),
    val documents: List<i> = emptyList(),
    val shelfLifeRecords: List<i> = emptyList(),
)
