package com.open.pxt.datasource.entity

import androidx.annotation.Keep

/**
 * 文件名：FileUploadEntity
 **/
@Keep
data class FileUploadEntity(var fileIds: String?=null, var fileUrl: String?=null)
