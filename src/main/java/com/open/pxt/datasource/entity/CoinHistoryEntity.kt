/*
 * Groups a date string with the AccountInfoEntity records listed under it.
 */
package com.open.pxt.datasource.entity

import androidx.annotation.Keep

@Keep
data class CoinHistoryEntity(
    val date: String? = null,
    val coinList: List<AccountInfoEntity>? = null
)
