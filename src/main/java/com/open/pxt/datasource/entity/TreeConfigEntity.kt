/*
 * Groups the gold-collection interval (text, default "0"), GoldNumber entries and an optional
 * last-collect time.
 */
package com.open.pxt.datasource.entity

import androidx.annotation.Keep

@Keep
data class TreeConfigEntity(
    val collectGoldIntervalTime: String = "0",
    val goldNumbers: List<GoldNumber> = emptyList(),
    val lastCollectGoldTime: Long? = null
)
