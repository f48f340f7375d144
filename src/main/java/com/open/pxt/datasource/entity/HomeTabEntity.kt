/*
 * Carries one tab's name, which may be null or left out.
 */
package com.open.pxt.datasource.entity

import androidx.annotation.Keep

@Keep
data class HomeTabEntity(
    val tabName: String? = null,
)
