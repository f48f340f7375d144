/*
 * Holds one notice whose status string encodes read state; isRead turns it into a Boolean.
 */
package com.open.pxt.datasource.entity

import androidx.annotation.Keep

@Keep
data class MessageEntity(
    val id: Int? = null,
    val noticeDetails: String? = null,
    val noticeTime: Long? = null,
    val noticeTitle: String? = null,
    val noticeType: String? = null,
    var status: String? = null  // 0. 未读，1.已读
) {
    /**
     * Any status other than "1", null included, reads as unread.
     */
    var isRead
        get() = status == "1"  // 0. 未读，1.已读
        set(value) {
            // Writing isRead replaces status with "1" or "0", so later reads agree.
            status = if (value) "1" else "0"  // 0. 未读，1.已读
        }
}
