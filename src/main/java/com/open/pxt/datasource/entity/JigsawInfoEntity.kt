/*
 * Groups the puzzle log and site lists; each defaults to empty but may be null.
 */
package com.open.pxt.datasource.entity

import androidx.annotation.Keep

@Keep
data class JigsawInfoEntity(
    val pxtTaskPuzzleLogs: List<JigsawLogEntity>? = emptyList(),
    val pxtTaskPuzzleSites: List<JigsawSiteEntity>? = emptyList(),
)
