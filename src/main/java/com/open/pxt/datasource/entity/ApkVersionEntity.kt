/*
 * Holds nullable version metadata and derives a force-update flag from text.
 */
package com.open.pxt.datasource.entity

import androidx.annotation.Keep

@Keep
data class ApkVersionEntity(
    val apkName: String? = null,
    val pubDate: Long? = null,
    val remarks: String? = null,
    val url: String? = null,
    val version: Double? = null,
    val versionName: String? = null,
    val forceUpdate: String? = null
) {
    /**
     * Case-insensitive, so "YES" gives true; null or other text gives false.
     */
    val isForceUpdate: Boolean
        get() = forceUpdate?.lowercase() == "yes"
}
