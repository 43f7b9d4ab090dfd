/*
 * Groups a new phone number, a code and a password together.
 */
package com.cyrorio.cyravia.data.remote.dto

data class AccountPhoneChangeRequest(
    val newPhone: String,
    val code: String,
    val password: String,
)
