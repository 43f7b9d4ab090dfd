/*
 * Carries only the device identifier for an anonymous login request.
 */
package com.cyrorio.cyravia.data.remote.dto

data class AnonymousLoginRequest(
    val deviceId: String,
)
