/*
 * Holds two display values with remarks, plus a limits flag that decides whether the option can be
 * selected.
 */
package com.open.pxt.datasource.entity

import androidx.annotation.Keep

@Keep
data class MoneySelectEntity(
    val showValueOne: String? = null,
    val showValueOneRemark: String? = null,
    val showValueTwo: String? = null,
    val showValueTwoRemark: String? = null,
    val limits: String? = null //YES不可点击，NO可以点击
){
    fun isEnable():Boolean{
        // Only the exact "YES" disables; null, "yes" or any other value enables.
        return limits != "YES"
    }
}
