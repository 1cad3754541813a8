/*
 * Serializable registration data whose four nullable string fields each read back as "" when
 * unset.
 */
package com.misaren.weather.data.bean

import java.io.Serializable

class RegisterBean : Serializable {

    var mobile: String? = null
        get() = field ?: ""
    var _key: String? = null
        get() = field ?: ""
    var mobileArea: String? = null
        get() = field ?: ""
    var token: String? = null
        get() = field ?: ""
}
