/*
 * Bundles a code with a new password and its confirmation copy.
 */
package com.cyrorio.cyravia.data.remote.dto

data class AccountPasswordRequest(
    val code: String,
    val newPassword: String,
    val confirmPassword: String,
)
