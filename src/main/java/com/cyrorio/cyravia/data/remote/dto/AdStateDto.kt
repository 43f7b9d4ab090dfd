/*
 * Ad state for one day string, mapping keys to reward states, plus history unlock days.
 */
package com.cyrorio.cyravia.data.remote.dto

import com.google.gson.annotations.SerializedName

data class AdStateDto(
    val day: String = "",
    val rewards: Map<String, AdRewardStateDto> = emptyMap(),
    @SerializedName("historyUnlockDays") val historyUnlockDays: Int = 0,
)
