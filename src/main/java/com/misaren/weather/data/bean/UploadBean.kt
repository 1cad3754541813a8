/*
 * Open, serializable upload descriptor. Every property has a default, so it can be built with no
 * arguments or subclassed, and state starts as null.
 */
package com.misaren.weather.data.bean

import java.io.Serializable

open class UploadBean(
    var uid: String = "", var key: String = "",
    var state: State? = null,
    var token: String? = null,
    var file: String? = null,
    var isNeedCompressor: Boolean = true,
    var isImage: Boolean = false, var netUrl: String? = null,
    var width: Double? = null,
    var height: Double? = null
) :
    Serializable
