/*
 * Describes one task entry, whose string flags count as set only when they equal "YES" exactly.
 */
package com.open.pxt.datasource.entity

import androidx.annotation.Keep

@Keep
data class TaskEntity(
    val bigTitle: String? = null,
    val bottonType: String? = null,
    val browserType: String? = null,
    val buttonName: String? = null,
    val channelCode: String? = null,
    val channelName: String? = null,
    val hasClick: String? = null,
    val hasShow: String? = null,
    val id: Int? = null,
    val jumpUrl: String? = null,
    val listType: String? = null,
    val showGold: String? = null,
    val showImage: String? = null,
    val showType: String? = null,
    val smallTitle: String? = null,
    val sort: String? = null,
    var hasViewCount: Int? = null,
    val totalViewCount: Int? = null,
    val needLogin: String? = null //是否需要登录：YES是
) {
    /**
     * Compares with the constant on the left, so a null hasClick gives false; "yes" or "NO" also
     * give false.
     */
    fun isClicked(): Boolean {
        return "YES" == hasClick
    }

    /**
     * Follows the same exact "YES" rule on needLogin.
     */
    val isRequireLogin: Boolean
        get() = "YES" == needLogin
}
