package com.cyrorio.cyravia.data.remote.dto

// 微信绑定请求：已登录态携带 code
data class WechatBindRequest(val code: String)
