/*
 * Request body naming a plan; the payment channel defaults to ALIPAY.
 */
package com.cyrorio.cyravia.data.remote.dto

data class PayOrderCreateRequestDto(
    val plan: String,
    val channel: String = "ALIPAY",
)
