/*
 * Reply to a send-code request; constructor defaults are sent true and 300 ttl seconds.
 */
package com.cyrorio.cyravia.data.remote.dto

data class PhoneCodeResponse(
    val sent: Boolean = true,
    val ttlSeconds: Long = 300,
)
