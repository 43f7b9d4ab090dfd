package com.cyrorio.cyravia.data.remote.dto

/** 邀请码信息 */
data class InviteResponse(
    val code: String, val storeId: Long, val role: String,
    val expireAt: String? = null, val maxUses: Int
)
