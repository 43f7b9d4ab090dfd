package com.cyrorio.cyravia.data.local

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * 商品主表。
 */
@Entity(
    tableName = "product",
    indices = [Index(value = ["barcode", "storeId"], unique = true)]
)
/**
 * Barcode is unique per store, not globally: the index on barcode and storeId lets one barcode
 * exist in several stores, while rows left at the default storeId 0 all share one scope.
 */
data class ProductEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val barcode: String,
    val name: String = "",
    val remarkName: String = "",
    val memo: String = "",
    val shelfLifeValue: Int = 0,
    val shelfLifeUnit: String = "d",
    val imageUrl: String? = null,
    val spec: String = "",
    val unit: String = "个",
    val manufacturer: String = "",
    val retailPriceJiao: Int? = null,
    val costPriceJiao: Int? = null,
    val lowStockThreshold: Int = 0,
    val nearExpiryDays: Int = 0,
    val archived: Boolean = false,
    val stockQuantity: Int,
    val createTime: Long,
    val updateTime: Long,
    val serverId: Long? = null,
    val storeId: Long = 0,
    val syncStatus: String = "PENDING",
    val clientOpId: String = ""
)
