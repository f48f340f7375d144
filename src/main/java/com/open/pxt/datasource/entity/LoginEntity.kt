/*
 * Mutable login result; all four fields are nullable and default to null.
 */
package com.open.pxt.datasource.entity

import androidx.annotation.Keep

@Keep
data class LoginEntity(
    var headimgurl: String? = null,
    var nickname: String? = null,
    var token: String? = null,
    var goldNumber: Double? = null
)
