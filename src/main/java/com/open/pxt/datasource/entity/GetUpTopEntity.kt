/*
 * Holds an avatar, name, remark and type, each nullable and defaulting to null.
 */
package com.open.pxt.datasource.entity

import androidx.annotation.Keep

@Keep
data class GetUpTopEntity(
    val avatar: String? = null,
    val name: String? = null,
    val remark: String? = null,
    val type: String? = null
)
