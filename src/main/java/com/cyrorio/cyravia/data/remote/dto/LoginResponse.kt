package com.cyrorio.cyravia.data.remote.dto

/** 登录响应 */
data class LoginResponse(
    val accessToken: String,
    val refreshToken: String,
    val userId: Long,
    val nickname: String,
    val phoneBound: Boolean,
    val authenticated: Boolean = false,
    val wechatBound: Boolean = false,
    val passwordSet: Boolean = false
)
