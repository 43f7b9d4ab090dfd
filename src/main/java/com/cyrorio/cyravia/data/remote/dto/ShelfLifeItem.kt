/*
 * Holds one barcode's expiry data; only barcode, expireDate and clientOpId lack defaults.
 */
package com.cyrorio.cyravia.data.remote.dto

data class ShelfLifeItem(
    val barcode: String,
    val productionDate: String? = null,
    val expireDate: String,
    val shelfLifeValue: Int = 0,
    val shelfLifeUnit: String = "d",
    val source: String = "MANUAL",
    val clientOpId: String
)
