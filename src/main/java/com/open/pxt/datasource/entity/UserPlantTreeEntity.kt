/*
 * Holds a user's PlantInfo and TreeInfo together; either may be null.
 */
package com.open.pxt.datasource.entity

import androidx.annotation.Keep

@Keep
data class UserPlantTreeEntity(
    val plantInfo: PlantInfo? = null,
    val treeInfo: TreeInfo? = null
)
