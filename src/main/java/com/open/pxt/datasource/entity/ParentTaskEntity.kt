/*
 * Holds one task record with its gold amount as text, id, time and user name.
 */
package com.open.pxt.datasource.entity

import androidx.annotation.Keep

@Keep
data class ParentTaskEntity(
     val taskGold: String? = null,
     val taskId: Int? = null,
     val taskTime: Long? = null,
     val userName: String? = null
)
