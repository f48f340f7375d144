/*
 * Groups calorie, kilometre and walkTime totals with a list of WalkLogEntity step records.
 */
package com.open.pxt.datasource.entity

import androidx.annotation.Keep

@Keep
data class WalkHistoryEntity(
    val calorie: Double? = 0.0,
    val kilometre: Double? = 0.0,
    val walkTime: String? = null,
    val steps: List<WalkLogEntity>? = null
)
