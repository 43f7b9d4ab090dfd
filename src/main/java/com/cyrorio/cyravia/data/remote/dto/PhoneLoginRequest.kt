package com.cyrorio.cyravia.data.remote.dto

/**
 * 手机号验证码校验请求。
 */
data class PhoneLoginRequest(
    val phone: String,
    val code: String,
)
