/*
 * Carries a barcode lookup result: the found flag, the barcode, and optional product and
 * shelf-life details that each default to null, plus incomplete, which defaults to false.
 */
package com.cyrorio.cyravia.data.remote.dto

data class ArchiveLookupResponse(
    val found: Boolean,
    val barcode: String,
    val name: String? = null,
    val brand: String? = null,
    val spec: String? = null,
    val category: String? = null,
    val manufacturer: String? = null,
    val shelfLifeValue: Int? = null,
    val shelfLifeUnit: String? = null,
    val imageUrl: String? = null,
    val incomplete: Boolean = false
)
