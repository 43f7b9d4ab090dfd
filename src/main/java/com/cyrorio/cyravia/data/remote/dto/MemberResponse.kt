/*
 * Holds one store member record as the server returns it.
 */
package com.cyrorio.cyravia.data.remote.dto

/**
 * Only joinedAt has a default, null; every other field must be supplied.
 */
data class MemberResponse(
    val id: Long, val userId: Long, val nickname: String, val role: String,
    val permissionBits: Long, val joinedAt: String? = null
)
