/*
 * Holds one jigsaw record as an immutable value: an integer id, a name and a type, plus paired
 * plain and Gray image strings for Big and One through Nine. Every field has a default, so an
 * empty instance can be built.
 */
package com.open.pxt.datasource.entity

import androidx.annotation.Keep

@Keep
data class JigsawSiteEntity(
    val id: Int = 0,
    val imageBig: String? = "",
    val imageBigGray: String? = "",
    val imageEight: String? = "",
    val imageEightGray: String? = "",
    val imageFive: String? = "",
    val imageFiveGray: String? = "",
    val imageFour: String? = "",
    val imageFourGray: String? = "",
    val imageName: String? = "",
    val imageNine: String? = "",
    val imageNineGray: String? = "",
    val imageOne: String? = "",
    val imageOneGray: String? = "",
    val imageSeven: String? = "",
    val imageSevenGray: String? = "",
    val imageSix: String? = "",
    val imageSixGray: String? = "",
    val imageThree: String? = "",
    val imageThreeGray: String? = "",
    val imageTwo: String? = "",
    val imageTwoGray: String? = "",
    val imageType: String? = ""
)
