/*
 * Pairs a barcode with a signed quantity change and a reason that defaults to empty.
 */
package com.cyrorio.cyravia.data.remote.dto

data class StockAdjustRequest(
    val barcode: String,
    val delta: Int,
    val reason: String = ""
)
