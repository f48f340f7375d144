package com.open.pxt.datasource.entity

import androidx.annotation.Keep

/**
 * @description QQ群 + 官方QQ entity
 **/
@Keep
data class QQEntity(
    val fansQq: String? = null,
    val customerQq: String? = null
)
