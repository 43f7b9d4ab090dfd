/*
 * Document request holding its lines; type defaults to "IN" and remark to empty.
 */
package com.cyrorio.cyravia.data.remote.dto

data class DocumentCreateRequest(
    val type: String = "IN",
    val remark: String = "",
    val clientOpId: String,
    val lines: List<DocumentLineRequest>
)
