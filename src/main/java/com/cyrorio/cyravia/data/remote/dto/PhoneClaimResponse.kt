package com.cyrorio.cyravia.data.remote.dto

/**
 * 手机号验证码校验成功后返回的令牌与账号信息。
 */
data class PhoneClaimResponse(
    val accessToken: String,
    val refreshToken: String,
    val userId: Long,
    val nickname: String,
    val phoneBound: Boolean,
    val merged: Boolean = false,
    val guestStoreDiscarded: Boolean = false,
    val storeId: Long? = null,
    val storeName: String? = null,
    val limitBlocked: Boolean = false,
    val storeLimit: Int? = null,
    val validStoreCount: Int? = null,
    val guestStoreName: String? = null,
    val guestProductCount: Int? = null,
    val guestDocumentCount: Int? = null,
    val guestActiveLifeCount: Int? = null,
    /** 是否已设置密码 */
    val passwordSet: Boolean = false,
    /** 是否已绑定微信 */
    val wechatBound: Boolean = false,
    val authenticated: Boolean = true,
)
