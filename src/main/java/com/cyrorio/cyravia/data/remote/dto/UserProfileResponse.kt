package com.cyrorio.cyravia.data.remote.dto

/**
 * 用户资料响应
 * - phoneBound：是否绑定手机号
 * - phone：手机号，可能为 null
 * - authenticated：是否已认证
 * - wechatBound / wechatNickname：微信绑定状态与微信昵称
 */
data class UserProfileResponse(
    val userId: Long,
    val nickname: String,
    val avatar: String = "",
    val phoneBound: Boolean,
    val phone: String? = null,
    val authenticated: Boolean = false,
    /** 是否已绑定微信 */
    val wechatBound: Boolean = false,
    val wechatNickname: String? = null,
    /** 是否已设置密码 */
    val passwordSet: Boolean = false,
)
