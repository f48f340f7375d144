/*
 * Records progress for one puzzle image and site: a completed count and a quantity for each
 * numeral from one to nine, all defaulting to zero.
 */
package com.open.pxt.datasource.entity

import androidx.annotation.Keep

@Keep
data class JigsawLogEntity(
    /** 完成数量 */
    val completePuzzleCount: Int? = 0,
    /** 八的数量 */
    val imageEightQuantity: Int? = 0,
    /** 五的数量 */
    val imageFiveQuantity: Int? = 0,
    /** 四的数量 */
    val imageFourQuantity: Int? = 0,
    /** 图片名称 */
    val imageName: String? = null,
    /** 九的数量 */
    val imageNineQuantity: Int? = 0,
    /** 一的数量 */
    val imageOneQuantity: Int? = 0,
    /** 七的数量 */
    val imageSevenQuantity: Int? = 0,
    /** 六的数量 */
    val imageSixQuantity: Int? = 0,
    /** 三的数量 */
    val imageThreeQuantity: Int? = 0,
    /** 二的数量 */
    val imageTwoQuantity: Int? = 0,
    val puzzleSiteId: Int? = 0,
)
