/*
 * Models one settings row: type selects plain (NORMAL) or switch (CHECK) display, and checked
 * holds the switch state.
 */
package com.open.pxt.datasource.entity

import androidx.annotation.Keep

@Keep
data class SettingEntity(
    var icon: Int,
    var title: String? = null,
    var type: Int? = 0,//0 普通 1 switch
    var rightText: String? = null,
    val route: String? = null,
    var checked: Boolean = false
) {
    companion object {
        const val NORMAL = 0
        const val CHECK = 1
    }
}
