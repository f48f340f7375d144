/*
 * Pairs a name and icon with a feedback list; every field defaults to null.
 */
package com.open.pxt.datasource.entity

import androidx.annotation.Keep

@Keep
/**
 * 文件名：FeedbackHistoryEntity
 **/
data class FeedbackHistoryEntity(
    val name: String?=null,
    val iconUrl: String?=null,
    val feedbackList: MutableList<QuestionHelpEntity>? =null
)
