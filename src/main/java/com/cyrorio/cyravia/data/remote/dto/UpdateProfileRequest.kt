package com.cyrorio.cyravia.data.remote.dto

/** 修改个人资料 */
data class UpdateProfileRequest(
    val nickname: String? = null,
    val avatar: String? = null,
)
