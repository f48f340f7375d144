/*
 * Holds one banner's nullable text fields, each defaulting to null.
 */
package com.open.pxt.datasource.entity

import androidx.annotation.Keep

@Keep
data class BannerEntity(
    val description: String? = null,
    val name: String? = null,
    val pic: String? = null,
    val type: String? = null,
    val url: String? = null
)
