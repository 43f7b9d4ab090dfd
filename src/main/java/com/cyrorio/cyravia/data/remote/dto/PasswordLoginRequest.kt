package com.cyrorio.cyravia.data.remote.dto

/**
 * 密码登录请求（phone + password 登录）。
 */
data class PasswordLoginRequest(
    val phone: String,
    val password: String,
    val discardGuestStore: Boolean = false
)
