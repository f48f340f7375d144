package com.open.pxt.datasource.entity

import androidx.annotation.Keep

@Keep
data class UserInfoEntity(
    val accountAlipay: String? = null,
    var accountBalance: Double? = 0.0,
    val accountStatus: Int? = 0,
    val accountWechat: String? = null,
    val autograph: String? = null,
    val avatar: String? = null,
    val id: Int? = 0,
    val inviteCode: String? = null,
    val inviteNum: String? = null,
    val inviteProfit: String? = null,
    val inviteSurplusProfit: String? = null,
    val inviter: String? = null,
    val loginName: String? = null,
    val phone: String? = null,
    val qrCode: String? = null,
    val sex: String? = null,
    val totalEarnGlod: Double? = 0.0,
    val userName: String? = null,
    var accountRed: Double? = 0.0,
    var hasTradePassword: String? = null
) {
    // 将 hasTradePassword 解析为 boolean
    // Case-insensitive: "YES" or "Yes" also count; null, empty or any other value gives false.
    val isTradePasswordSet: Boolean
        get() = hasTradePassword?.lowercase() == "yes"  // 如果返回 "yes" 表示已设置
}
