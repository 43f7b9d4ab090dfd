/*
 * Request body for submitting product details for a barcode; only barcode and name are required,
 * and every other field defaults to null.
 */
package com.cyrorio.cyravia.data.remote.dto

data class ContributionSubmitRequest(
    val barcode: String,
    val name: String,
    val brand: String? = null,
    val spec: String? = null,
    val manufacturer: String? = null,
    val shelfLifeValue: Int? = null,
    val shelfLifeUnit: String? = null,
    val imageUrl: String? = null,
    val clientOpId: String? = null
)
