/*
 * Phone number and code to claim; discarding the guest store defaults to false.
 */
package com.cyrorio.cyravia.data.remote.dto

data class PhoneClaimRequest(
    val phone: String,
    val code: String,
    val discardGuestStore: Boolean = false,
)
