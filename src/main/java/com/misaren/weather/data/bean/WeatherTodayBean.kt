/*
 * Serializable record of one day's weather. Only date is in the constructor, so equals and
 * hashCode compare date alone.
 */
package com.misaren.weather.data.bean

import java.io.Serializable

data class WeatherTodayBean(val date: String) : Serializable {
    /**
     * This and the other text fields have private setters and read as "" when null, so outside
     * code can only read them.
     */
    var low: String? = null
        get() = field ?: ""
        private set

    var high: String? = null
        get() = field ?: ""
        private set

    var fengli: String? = null
        get() = field ?: ""
        private set

    var type: String? = null
        get() = field ?: ""
        private set

    var week: String? = null
        get() = field ?: ""
        private set

    var fengxiang: String? = null
        get() = field ?: ""
        private set

    var tip: String? = null
        get() = field ?: ""
        private set
}
