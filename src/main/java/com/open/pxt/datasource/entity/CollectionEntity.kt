/*
 * Holds a payment account and maps its type string to an icon and label.
 */
package com.open.pxt.datasource.entity

import androidx.annotation.Keep
import com.open.pxt.R

@Keep
data class CollectionEntity(
    val account: String? = "",
    val accoutType: String? = "",
    val qrCode: String? = "",
    val userName: String? = ""
) {
    /**
     * Exact, case-sensitive match; null or unknown types get ic_pay.
     */
    fun getAccountIcon(): Int {
        return when (accoutType) {
            "wechat" -> R.drawable.ic_wechat
            "alipay" -> R.drawable.ic_alipay
            else -> R.drawable.ic_pay
        }
    }

    /**
     * Unknown or null types give an empty string.
     */
    fun getAccountTypeName(): String {
        return when (accoutType) {
            "wechat" -> "微信"
            "alipay" -> "支付宝"
            else -> ""
        }
    }


}
