/*
 * Holds a key/value drink-water log entry and chooses its status icon.
 */
package com.open.pxt.datasource.entity

import androidx.annotation.Keep
import com.open.pxt.R

@Keep
/**
 * 文件名：DrinkWaterLog
 **/
data class DrinkWaterLog(val key: String = "", val value: String = "") {
    fun getResId(): Int {
        // Any value other than "2" or "3", including empty, shows the lock.
        return when (value) {
            "2" -> R.drawable.ic_check
            "3" -> R.drawable.ic_close
            else -> R.drawable.ic_lock
        }
    }
}
