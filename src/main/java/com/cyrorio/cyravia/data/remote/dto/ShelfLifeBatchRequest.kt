/*
 * Wraps a list of shelf-life items into one batch request object.
 */
package com.cyrorio.cyravia.data.remote.dto

data class ShelfLifeBatchRequest(
    val records: List<ShelfLifeItem>
)
