/*
 * Serializable user profile that LoginResultBean.completeUserInfo fills. Unset fields read back as
 * "", an empty list or 0.0.
 */
package com.misaren.weather.data.bean

import java.io.Serializable

class UserInfoBean : Serializable {

    var userId: String? = null
        get() = field ?: ""
    var mobile: String? = null
        get() = field ?: ""
    /**
     * This is a val, so every instance reports +86.
     */
    val mobileArea: String = "+86"
    var token: String? = null
        get() = field ?: ""
    var password: String? = null
        get() = field ?: ""
    var nickName: String? = null
        get() = field ?: ""
    var avatar: String? = null
        get() = field ?: ""
    var avatarList: ArrayList<String>? = null
        get() = field ?: arrayListOf()
    /**
     * Through the getter, an unset coordinate reads as 0.0, the same as a real zero value.
     */
    var la: Double? = null
        get() = field ?: 0.0
    var lo: Double? = null
        get() = field ?: 0.0
}
