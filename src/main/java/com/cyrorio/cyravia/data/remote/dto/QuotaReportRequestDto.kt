/*
 * Wraps a single usage count, as a Long, for reporting against a quota.
 */
package com.cyrorio.cyravia.data.remote.dto

data class QuotaReportRequestDto(
    val used: Long,
)
