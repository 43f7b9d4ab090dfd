package app.payment

/** The fields of a WeChat Pay request, as the order endpoint returns them for a WECHAT order. */
data class WechatPayParams(
    val appId: String,
    val partnerId: String,
    val prepayId: String,
    val packageValue: String,
    val nonceStr: String,
    val timestamp: String,
    val sign: String,
) {
    /** The timestamp under the PayReq field name. */
    val timeStamp: String get() = timestamp
}
