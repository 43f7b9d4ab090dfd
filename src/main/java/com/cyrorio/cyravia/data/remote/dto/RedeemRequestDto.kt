/*
 * Request body carrying the single code string to redeem.
 */
package com.cyrorio.cyravia.data.remote.dto

data class RedeemRequestDto(val code: String)
