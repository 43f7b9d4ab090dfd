package com.cyrorio.cyravia.data.remote.dto

// 微信登录请求：携带 code + 是否丢弃游客数据（默认 false）
data class WechatLoginRequest(
    val code: String,
    val discardGuestStore: Boolean = false,
)
