package com.cyrorio.cyravia.data.remote.dto

/** 文件上传响应 */
data class FileUploadResponse(val url: String? = null)
