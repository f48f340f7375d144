/*
 * Describes one drink-water slot (times, tips, cup count, gold), all defaulted so partial data
 * still constructs.
 */
package com.open.pxt.datasource.entity

import androidx.annotation.Keep

@Keep
/**
 * 文件名：DrinkWaterSite
 **/
data class DrinkWaterSite(
    val bigTipInfo: String = "",
    val drinkCupNumber: Int = 0,
    val drinkGold: String = "0",
    val endTime: String = "",
    val id: Int = 0,
    val smallTipInfo: String = "",
    val startTime: String = ""
)
