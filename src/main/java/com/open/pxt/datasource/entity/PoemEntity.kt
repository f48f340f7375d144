package com.open.pxt.datasource.entity

import androidx.annotation.Keep

/**
 * @description 诗词entity
 **/
@Keep
data class PoemEntity(
    var poemCountry: String? = null,
    var poemFour: String? = null,
    var poemName: String? = null,
    var poemOne: String? = null,
    var poemPerson: String? = null,
    var poemThree: String? = null,
    var poemTwo: String? = null
)
