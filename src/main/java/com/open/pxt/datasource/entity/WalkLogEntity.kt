/*
 * Pairs a step count, defaulting to 0, with a nullable Long walkDate.
 */
package com.open.pxt.datasource.entity

import androidx.annotation.Keep

@Keep
data class WalkLogEntity(
    val steps: Int? = 0,
    val walkDate: Long? = null
)
