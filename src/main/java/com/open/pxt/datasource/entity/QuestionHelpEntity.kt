package com.open.pxt.datasource.entity

import androidx.annotation.Keep

/**
 * @description 常见问题帮助中心entity
 **/
@Keep
data class QuestionHelpEntity(
    val id: Int? = 0,
    val answer: String? = null,
    val questionTitle: String? = null,
    val questionType: String? = null,
    val questionTypeIcon: String? = null,
    val questionTypeName: String? = null
)
