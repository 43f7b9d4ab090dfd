/*
 * Pairs a phone number with a code for binding that phone.
 */
package com.cyrorio.cyravia.data.remote.dto

data class AccountPhoneBindRequest(
    val phone: String,
    val code: String,
)
