package com.cyrorio.cyravia.data.remote.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Built without arguments, this has historyUnlockDays 0 and an empty rewards map.
 */
data class AdStateDto(
    val day: String = "",
    val rewards: Map<String, AdRewardStateDto> = emptyMap(),
    @b_2("historyUnlockDays") val historyUnlockDays: Int = 0,
)
