/*
 * Pairs a payment method with a text flag that controls whether it is shown.
 */
package com.open.pxt.datasource.entity

import androidx.annotation.Keep

/**
 * 显示隐藏状态 ： yes ：显示  no ：隐藏
 */
@Keep
data class PayMethodEntity(
    val payMethod:String? = null,
    val isShow:String? = null
){
    /**
     * The check ignores case, so "YES" also shows the method, while null hides it.
     */
    val show: Boolean
        get() = isShow?.lowercase() == "yes"
}
