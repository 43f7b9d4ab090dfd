/*
 * Links a product id to a group id; deletedAt and updatedAt may be null.
 */
package com.cyrorio.cyravia.data.remote.dto

data class SyncGroupRelationRow(
    val serverId: Long,
    val productId: Long,
    val groupId: Long,
    val deletedAt: String? = null,
    val updatedAt: String? = null
)
