/*
 * Reward state for one key: daily cap, used and remaining counts, unlock flag.
 */
package com.cyrorio.cyravia.data.remote.dto

data class AdRewardStateDto(
    val key: String = "",
    val enabled: Boolean = false,
    val dailyCap: Int = 0,
    val used: Int = 0,
    val remaining: Int = 0,
    val unlockedToday: Boolean = false,
)
