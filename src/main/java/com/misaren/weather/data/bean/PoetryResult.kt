/*
 * Serializable poem record. Text fields have private setters and null-to-empty getters, so outside
 * code only reads them and never sees null. Equality uses id, isCollected and _key.
 */
package com.misaren.weather.data.bean

import java.io.Serializable

data class PoetryResult(val id: Int, var isCollected: Int = 0, val _key: String) : Serializable {
    var author: String? = null
        get() = field ?: ""
        private set

    var dynasty: String? = null
        get() = field ?: ""
        private set

    var memo: String? = null
        get() = field ?: ""
        private set
    var title: String? = null
        get() = field ?: ""
        private set

    var paragraphs: ArrayList<String>? = null
        get() = field ?: arrayListOf()
        private set
}
