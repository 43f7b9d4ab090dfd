/*
 * Ad placement settings: enabled flag, daily cap, unlock days, minimum interval hours.
 */
package com.cyrorio.cyravia.data.remote.dto

data class AdPlacementConfigDto(
    val enabled: Boolean = false,
    val dailyCap: Int = 0,
    val unlockDays: Int = 0,
    val minIntervalHours: Int = 0,
)
