/*
 * Holds the single code string of an account deletion request.
 */
package com.cyrorio.cyravia.data.remote.dto

data class AccountDeleteRequest(
    val code: String,
)
