/*
 * Created-order result holding the price as integer cents and as a yuan string, plus an order
 * string and WeChat fields that default to null.
 */
package com.cyrorio.cyravia.data.remote.dto

data class PayOrderCreatedDto(
    val outTradeNo: String,
    val plan: String,
    val amountCents: Int,
    val amountYuan: String,
    val orderString: String,
    val channel: String = "ALIPAY",
    val wechatAppId: String? = null,
    val wechatPartnerId: String? = null,
    val wechatPrepayId: String? = null,
    val wechatPackage: String? = null,
    val wechatNonceStr: String? = null,
    val wechatTimeStamp: String? = null,
    val wechatSign: String? = null,
)
