package com.open.pxt.datasource.entity

import androidx.annotation.Keep

/**
 * @description 打卡 entity
 **/
@Keep
data class PunchEntity(
    val puzzleId: Int? = null,
    val puzzleName: String? = null,
    val puzzleQuantityUrl: String? = null
)
