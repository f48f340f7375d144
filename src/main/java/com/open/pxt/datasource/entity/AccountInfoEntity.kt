/*
 * Holds one account transaction record; every field is nullable, with numbers defaulting to zero.
 */
package com.open.pxt.datasource.entity

import androidx.annotation.Keep

@Keep
data class AccountInfoEntity(
    val tradeDates: Long? = 0,
    val tradeGold: Double? = 0.0,
    val tradeType: Int? = 0,
    val userName: String? = null,
    val goldRemark: String? = null,
    val operator: String? = null
)
