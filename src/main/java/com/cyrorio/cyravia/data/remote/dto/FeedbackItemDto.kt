package com.cyrorio.cyravia.data.remote.dto

/** 服务端反馈视图 */
data class FeedbackItemDto(
    val id: Long = 0L,
    val category: String = "",
    val content: String = "",
    val images: List<String> = emptyList(),
    val status: String = "PENDING",
    val reply: String? = null,
    val repliedAt: String? = null,
    val createdAt: String? = null,
)
