/*
 * Stores one counted barcode in a stocktake draft; the secondary constructor sets id 0 and maps
 * quantity to countedQty and updatedAt to firstScannedAt.
 */
package com.cyrorio.cyravia.data.local

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique (draftId, barcode) index allows one row per barcode per draft, so a duplicate insert
 * conflicts; deleting the draft deletes its items.
 */
@Entity(
    tableName = "stocktake_draft_item",
    foreignKeys = [ForeignKey(
        entity = StocktakeDraftEntity::class,
        parentColumns = ["id"],
        childColumns = ["draftId"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index(value = ["draftId", "barcode"], unique = true)]
)
data class StocktakeDraftItemEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val draftId: Long,
    val barcode: String,
    val productId: Long?,
    val countedQty: Int,
    val firstScannedAt: Long
)
{
    // The counting job adds an item with quantity (countedQty) and updatedAt (its first scan time).
    constructor(draftId: Long, barcode: String, productId: Long?, quantity: Int, updatedAt: Long) :
        this(0, draftId, barcode, productId, quantity, updatedAt)
}
