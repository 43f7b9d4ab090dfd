package com.cyrorio.cyravia.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/** 商品分组 */
@Entity(tableName = "product_group")
data class ProductGroupEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val name: String,
    val sortOrder: Int,
    val serverId: Long? = null,
    val storeId: Long = 0,
    val syncStatus: String = "PENDING"
)
