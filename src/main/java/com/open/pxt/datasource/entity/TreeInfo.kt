/*
 * Carries the same tree image fields, but all are nullable and default to null, so a missing value
 * stays distinct from an empty one.
 */
package com.open.pxt.datasource.entity

import androidx.annotation.Keep

@Keep
data class TreeInfo(
    val hasShow: String? = null,
    val id: Int? = null,
    val imageInUrl: String? = null,
    val imageName: String? = null,
    val imageSort: String? = null,
    val imageUrl: String? = null,
    val needGold: String? = null
)
