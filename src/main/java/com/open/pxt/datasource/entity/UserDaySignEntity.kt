/*
 * Pairs a nullable gold amount, defaulting to 0.0, with a message string.
 */
package com.open.pxt.datasource.entity

import androidx.annotation.Keep

@Keep
data class UserDaySignEntity(
    val goldNumber: Double? = 0.0,
    val msg: String = ""
)
