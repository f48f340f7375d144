/*
 * Describes one puzzle piece. Its fields are var, so callers can change a piece in place.
 */
package com.open.pxt.datasource.entity

import androidx.annotation.Keep

@Keep
data class JigsawEntity(
    var buttonType: String? = null,
    /** 混淆后的数字类似 1 2 3 4 5 6 7 8 9 */
    var id: Int? = null,
    /** 原始的数字  类似 1 2 3 4 5 6 7 8 9 */
    var imageName: String? = null,
    /** 图片地址 */
    var imageShow: String? = null,
    var imageSort: String? = null,
    /** 图片类型 1 图片地址 如果是空白的 2 */
    var imageType: String? = null,
) {
    /** 是否是空白类型 */
    fun isSelectable(): Boolean {
        // True only when buttonType is exactly "2"; a null or any other value gives false.
        return buttonType == "2"
    }
}
