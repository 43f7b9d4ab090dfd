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
{
    // The stock-in scan creates a blank product under these names: productName is name, shelfLifeDays the
    // shelf-life value, remark the memo, quantity the stock and clientProductId the operation id; the product
    // table keeps no batch, category or editor, so those three are not stored.
    constructor(barcode: String, productName: String, batchNo: String, spec: String, shelfLifeDays: Int,
                shelfLifeUnit: String, category: String?, updatedBy: String, remark: String, quantity: Int,
                createdAt: Long, updatedAt: Long, clientProductId: String) :
        this(barcode = barcode, name = productName, memo = remark, shelfLifeValue = shelfLifeDays,
            shelfLifeUnit = shelfLifeUnit, spec = spec, stockQuantity = quantity, createTime = createdAt,
            updateTime = updatedAt, clientOpId = clientProductId)
}
