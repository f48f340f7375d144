/*
 * Describes one ad configuration; every field is a nullable string defaulting to empty.
 */
package com.open.pxt.datasource.entity

import androidx.annotation.Keep

@Keep
data class AdConfigEntity(
    val codeId: String? = "",
    val position: String?="",
    val codeType: String? = "",
    val codeTypeName: String? = ""
)
