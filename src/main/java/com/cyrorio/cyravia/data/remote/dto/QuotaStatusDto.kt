/*
 * One feature's quota state; unless set, it defaults to the count metric, 20 free, window 10, cap
 * 100, and nothing used.
 */
package com.cyrorio.cyravia.data.remote.dto

data class QuotaStatusDto(
    val feature: String = "",
    val metric: String = "count",
    val freeInitial: Int = 20,
    val adWindow: Int = 10,
    val dailyCap: Int = 100,
    val boostMaxUnlocksUnlimited: Boolean = true,
    val used: Long = 0,
    val boostUsed: Int = 0,
    val effectiveLimit: Int = 0,
    val unlimited: Boolean = false,
)
