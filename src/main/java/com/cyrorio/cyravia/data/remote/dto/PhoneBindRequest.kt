/*
 * Phone number and code to bind; merge confirmation defaults to false.
 */
package com.cyrorio.cyravia.data.remote.dto

data class PhoneBindRequest(
    val phone: String,
    val code: String,
    val confirmMerge: Boolean = false,
)
