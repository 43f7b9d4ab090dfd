/*
 * Entitlement state with pro flag, plan, expiry, quotas and plan prices; every field has a
 * default, so a bare instance means not pro.
 */
package com.cyrorio.cyravia.data.remote.dto

data class EntitlementResponseDto(
    val pro: Boolean = false,
    val proSource: String? = null,
    val plan: String? = null,
    val expiresAt: String? = null,
    val quotas: List<QuotaStatusDto> = emptyList(),
    val planPrices: Map<String, Int> = emptyMap()
)
