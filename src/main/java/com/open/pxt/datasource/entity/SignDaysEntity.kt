/*
 * Carries a gold amount and a sign-in day count, each nullable and defaulting to 0.
 */
package com.open.pxt.datasource.entity

import androidx.annotation.Keep

@Keep
data class SignDaysEntity(
    val goldNumber: Int? = 0,
    var signDays: Int? = 0
)
