package com.cyrorio.cyravia.data.remote.dto

/** 创建反馈后服务端返回 */
data class FeedbackCreatedDto(val id: Long = 0L)
