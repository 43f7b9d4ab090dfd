/*
 * Describes one synced document and its nested lines, with a default for every field when none is
 * supplied.
 */
package com.cyrorio.cyravia.data.remote.dto

data class SyncDocumentRow(
    val serverId: Long = 0,
    val clientOpId: String = "",
    val docNo: String = "",
    val type: String = "IN",
    val status: String = "CONFIRMED",
    val remark: String = "",
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val deletedAt: String? = null,
    val lines: List<SyncDocumentLineRow> = emptyList()
)
