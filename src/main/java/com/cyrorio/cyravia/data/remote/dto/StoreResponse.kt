/*
 * Carries one store's id, name, owner and role, with createdAt optional.
 */
package com.cyrorio.cyravia.data.remote.dto

data class StoreResponse(
    val id: Long,
    val name: String,
    val ownerId: Long,
    val role: String,
    val createdAt: String? = null
)
