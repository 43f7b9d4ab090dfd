/*
 * Holds one sync pull result: the server's current time, plus untyped JSON rows for each entity
 * kind.
 */
package com.cyrorio.cyravia.data.remote.dto

import com.google.gson.JsonObject

data class SyncPullResponse(
    val serverNow: String,
    val products: List<JsonObject> = emptyList(),
    val groups: List<JsonObject> = emptyList(),
    val groupRelations: List<JsonObject> = emptyList(),
    val documents: List<JsonObject> = emptyList(),
    val shelfLifeRecords: List<JsonObject> = emptyList(),
)
