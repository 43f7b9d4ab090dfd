/*
 * Request body carrying the single refresh token string for a refresh call.
 */
package com.cyrorio.cyravia.data.remote.dto

data class RefreshRequest(val refreshToken: String)
