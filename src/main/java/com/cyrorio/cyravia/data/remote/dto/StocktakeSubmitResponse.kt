/*
 * Reply to a stocktake submission holding the new stocktake's id, which defaults to 0.
 */
package com.cyrorio.cyravia.data.remote.dto

data class StocktakeSubmitResponse(
    val stocktakeId: Long = 0
)
