/*
 * Holds a tree image record in which every field is non-null by default, with id 0 and needGold as
 * the string "0".
 */
package com.open.pxt.datasource.entity

import androidx.annotation.Keep

@Keep
data class TreeEntity(
    val hasShow: String = "",
    val id: Int = 0,
    val imageName: String = "",
    val imageSort: String = "",
    val imageUrl: String = "",
    val imageInUrl: String = "",
    val needGold: String = "0"
)
