/*
 * Result of a contribution submit for one barcode; updated defaults to false.
 */
package com.cyrorio.cyravia.data.remote.dto

data class ContributionSubmitResponse(
    val status: String,
    val barcode: String,
    val autoApproved: Boolean,
    val updated: Boolean = false
)
