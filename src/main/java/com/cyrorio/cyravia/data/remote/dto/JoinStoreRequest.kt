package com.cyrorio.cyravia.data.remote.dto

/** 加入门店请求 */
data class JoinStoreRequest(val code: String)
