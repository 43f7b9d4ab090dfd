/*
 * One barcode and quantity line inside a document request; productName defaults to empty.
 */
package com.cyrorio.cyravia.data.remote.dto

data class DocumentLineRequest(
    val barcode: String,
    val productName: String = "",
    val quantity: Int
)
