/*
 * Body sent to submit a stocktake, carrying its counted item payloads and a submit time.
 */
package com.cyrorio.cyravia.data.remote.dto

data class StocktakeSubmitRequest(
    val clientRef: String,
    val type: String,
    val submittedAt: Long,
    val items: List<StocktakeItemPayload>
)
