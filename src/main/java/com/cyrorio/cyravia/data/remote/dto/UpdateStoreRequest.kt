package com.cyrorio.cyravia.data.remote.dto

/** 重命名门店请求 */
data class UpdateStoreRequest(
    val name: String,
)
