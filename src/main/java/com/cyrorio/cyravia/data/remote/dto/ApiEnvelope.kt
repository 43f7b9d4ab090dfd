/*
 * Wraps a nullable payload of type T with an integer code and optional message.
 */
package com.cyrorio.cyravia.data.remote.dto

data class ApiEnvelope<T>(
    val code: Int = 0,
    val message: String? = null,
    val data: T? = null,
)
