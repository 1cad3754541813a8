/*
 * Login result holding account identifiers, token and status code, with optional profile fields.
 */
package com.misaren.weather.network.data

import java.io.Serializable

data class LoginResponse(
    val _key: String,
    val mobile: String,
    val mobileArea: String,
    val statusCode: String,
    val token: String,
    val status: Int = 1) : Serializable {
    /**
     * The getter returns an empty string in place of null, as do the avatar and msg getters below.
     */
    var nickName: String? = null
        get() = field ?: ""
    var avatar: String? = null
        get() = field ?: ""
    val msg: String? = null
        get() = field ?: ""
}
