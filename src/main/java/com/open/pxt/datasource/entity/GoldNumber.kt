/*
 * Wraps a single gold balance that defaults to zero but may still be null.
 */
package com.open.pxt.datasource.entity

import androidx.annotation.Keep

@Keep
data class GoldNumber(
    /**
     * 余额
     */
    val gold: Double? = 0.0
)
