/*
 * Holds a plan's numeric limits and on/off flags as plain fields; each defaults to zero or false
 * when not given.
 */
package com.cyrorio.cyravia.data.remote.dto

data class PlanLimitsDto(
    val scanPerDay: Int = 0,
    val scanDailyCap: Int = 0,
    val adUnlock: Boolean = false,
    val showAds: Boolean = false,
    val storeLimit: Int = 0,
    val seatLimit: Int = 0,
    val skuLimit: Int = 0,
    val historyDays: Int = 0,
    val shelfLifeBatches: Int = 0,
)
