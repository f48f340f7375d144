/*
 * Punch-clock entry with notice, time text, and status defaulting to true.
 */
package com.open.pxt.datasource.entity

import androidx.annotation.Keep

@Keep
data class PunchClockEntity(
    val punchNotice: String? = null,
    val punchTime: String? = null,
    var status: Boolean = true
)
