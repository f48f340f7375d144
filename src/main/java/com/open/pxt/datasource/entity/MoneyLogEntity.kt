/*
 * Holds one money log record and derives a display label from its account type.
 */
package com.open.pxt.datasource.entity

import androidx.annotation.Keep

@Keep
data class MoneyLogEntity(
    val getAccountType: String? = null,
    val getMoney: Double? = 0.00,
    val getMoneyDates: Long? = 0L,
    val qrCode: String? = null,
    val treatWith: String? = null,
    val userId: Int? = 0,
    val userName: String? = null,
    val account: String? = null
){
    val getAccountWay: String
        get() {
            // The match is exact and case-sensitive: only "wechat" and "alipay" get their own
            // labels, while null or "WeChat" falls to else.
            return when(getAccountType){
                "wechat" -> {
                    "微信"
                }

                "alipay" -> {
                    "支付宝"
                }

                else ->{
                    "其他"
                }
            }
        }
}
