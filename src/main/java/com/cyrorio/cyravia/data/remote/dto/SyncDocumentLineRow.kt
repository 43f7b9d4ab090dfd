/*
 * One line of a synced document; every field defaults to zero or an empty string.
 */
package com.cyrorio.cyravia.data.remote.dto

data class SyncDocumentLineRow(
    val serverId: Long = 0,
    val documentId: Long = 0,
    val barcode: String = "",
    val productName: String = "",
    val quantity: Int = 0
)
