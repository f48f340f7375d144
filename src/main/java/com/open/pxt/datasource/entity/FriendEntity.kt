/*
 * Holds a friend's avatar, name and invite date; inviteDate is nullable yet defaults to zero.
 */
package com.open.pxt.datasource.entity

import androidx.annotation.Keep

@Keep
/**
 * 文件名：FriendEntity
 * 描述：好友消息
 **/
data class FriendEntity(
    val avatar: String? = null,
    val inviteDate: Long? = 0,
    val userName: String? = null
)
