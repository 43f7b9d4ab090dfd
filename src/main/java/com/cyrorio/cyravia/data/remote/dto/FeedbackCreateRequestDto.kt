/*
 * Feedback request with a category and content; images defaults to an empty list.
 */
package com.cyrorio.cyravia.data.remote.dto

data class FeedbackCreateRequestDto(
    val category: String,
    val content: String,
    val images: List<String> = emptyList()
)
