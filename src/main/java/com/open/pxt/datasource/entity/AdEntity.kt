/*
 * Pairs an app id with a nullable list of AdConfigEntity entries.
 */
package com.open.pxt.datasource.entity

import androidx.annotation.Keep

@Keep
data class AdEntity(
    val appId: String? = "",
    val adConfigs: List<AdConfigEntity>? = null
)
