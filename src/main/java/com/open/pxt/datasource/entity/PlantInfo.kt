package com.open.pxt.datasource.entity

import androidx.annotation.Keep

/**
 * @Describe 树木成长历史
 */
@Keep
data class PlantInfo(
    val id:Int? = null,
    val platTime:Long? = null,
    val treeGold:String? = null,
    val treeId:Int? = null,
    val userId:Int? = null,
    val userName:String? = null,
)
