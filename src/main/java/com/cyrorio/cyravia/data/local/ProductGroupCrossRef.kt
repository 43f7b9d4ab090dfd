/*
 * Links products to groups many-to-many in Room, and a link row is deleted automatically when its
 * product or its group is deleted.
 */
package com.cyrorio.cyravia.data.local

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/** 商品-分组 关联表（多对多关系） */
@Entity(
    tableName = "product_group_cross_ref",
    primaryKeys = ["productId", "groupId"],
    foreignKeys = [
        ForeignKey(ProductEntity::class, ["id"], ["productId"], onDelete = ForeignKey.CASCADE),
        ForeignKey(ProductGroupEntity::class, ["id"], ["groupId"], onDelete = ForeignKey.CASCADE)
    ],
    indices = [Index("groupId")]
)
/**
 * The productId and groupId pair is the primary key, so a product can join each group only once.
 */
data class ProductGroupCrossRef(
    val productId: Long,
    val groupId: Long,
    val storeId: Long = 0,
    val syncStatus: String = "PENDING"
)
