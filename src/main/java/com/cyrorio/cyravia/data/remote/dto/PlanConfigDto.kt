package com.cyrorio.cyravia.data.remote.dto

/**
 * 服务端套餐配置（只读）。
 */
data class PlanConfigDto(
    val prices: Map<String, Int> = emptyMap(),
    val free: PlanLimitsDto = PlanLimitsDto(),
    val pro: PlanLimitsDto = PlanLimitsDto(),
    val comingSoon: List<String> = emptyList(),
)
