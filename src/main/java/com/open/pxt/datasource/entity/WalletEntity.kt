/*
 * Immutable holder of four nullable Double amounts, each defaulting to 0.0 when omitted.
 */
package com.open.pxt.datasource.entity

import androidx.annotation.Keep

@Keep
data class WalletEntity(
    val myGlod: Double? = 0.0,
    val myGlodMoney: Double? = 0.0,
    val todayGlod: Double? = 0.0,
    val totalEarnGlod: Double? = 0.0,
)
