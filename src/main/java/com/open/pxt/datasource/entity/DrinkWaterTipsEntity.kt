/*
 * Bundles logs and slots with a mutable current slot and countdown parts; only the log list may be
 * null.
 */
package com.open.pxt.datasource.entity

import androidx.annotation.Keep

@Keep
data class DrinkWaterTipsEntity(
    val drinkWaterLogList: List<DrinkWaterLog>? = emptyList(),
    val drinkWaterSites: List<DrinkWaterSite> = emptyList(),
    var curDrinkWaterSite: DrinkWaterSite? = null,
    var countDownTimeHour: Long = 0L,
    var countDownTimeMinute: Long = 0L,
    var countDownTimeSecond: Long = 0L
)
