package com.cyrorio.cyravia.data.remote.dto

/**
 * 发送验证码请求（LOGIN / BIND_PHONE / CHANGE_PHONE / DELETE_ACCOUNT /
 * SET_PASSWORD 5 个场景）。
 *
 * - `SET_PASSWORD` 用于设置密码
 * - `BIND_PHONE` 用于绑定手机号
 * - `CHANGE_PHONE` 用于更换手机号
 * - `DELETE_ACCOUNT` 用于注销账号
 */
data class PhoneCodeRequest(
    val phone: String,
    val scene: String = SCENE_LOGIN,
) {
    /**
     * Scenes travel as plain strings, so use these constants rather than literals.
     */
    companion object {
        /**
         * Used when a caller passes no scene.
         */
        const val SCENE_LOGIN = "LOGIN"
        /** 绑定手机号 */
        const val SCENE_BIND_PHONE = "BIND_PHONE"
        /** 更换手机号 */
        const val SCENE_CHANGE_PHONE = "CHANGE_PHONE"
        /** 注销账号 */
        const val SCENE_DELETE_ACCOUNT = "DELETE_ACCOUNT"
        /** 设置密码 */
        const val SCENE_SET_PASSWORD = "SET_PASSWORD"
    }
}
