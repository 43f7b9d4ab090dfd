/*
 * Pairs a store with an access token and a refresh token.
 */
package com.cyrorio.cyravia.data.remote.dto

data class StoreSwitchResponse(
    val store: StoreResponse,
    val accessToken: String,
    val refreshToken: String
)
