package com.cyrorio.cyravia.data.remote.dto

import com.google.gson.JsonObject

/** 单条待推送的变更：客户端操作 ID、操作类型与负载 */
data class SyncPushItem(
    val clientOpId: String,
    val op: String,
    val payload: JsonObject,
)
