package com.open.pxt.datasource.entity

import androidx.annotation.Keep

/**
 * @description 打卡排行榜entity
 **/
@Keep
data class PunchRankEntity(
    val avatar: String? = null,
    val taskTime: Long? = null,
    val userName: String? = null
)
