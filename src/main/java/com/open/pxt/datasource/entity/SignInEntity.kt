/*
 * Describes one day's sign-in state and gold reward, and picks that day's icon from whether it is
 * signed.
 */
package com.open.pxt.datasource.entity

import androidx.annotation.Keep
import com.open.pxt.R

@Keep
data class SignInEntity(
    val day: String,
    val hasSignIn: Boolean,
    val goldNumber: Int
) {
    val signIcon: Int
        get() = if (hasSignIn) R.drawable.ic_signin_done else R.drawable.ic_signin
}
