/*
 * Holds a barcode image lookup result; imageUrl defaults to null when omitted.
 */
package com.cyrorio.cyravia.data.remote.dto

data class ArchiveImageResponse(
    val found: Boolean,
    val barcode: String,
    val imageUrl: String? = null
)
