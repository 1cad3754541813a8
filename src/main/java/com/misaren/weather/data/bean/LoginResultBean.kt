/*
 * Holds a login response and copies its user fields into a UserInfoBean profile. Nullable strings
 * read back as empty strings through their getters, and avatarList reads back as an empty list.
 * completeUserInfo creates the profile if it is absent and then copies each field that passes its
 * check.
 */
package com.misaren.weather.data.bean

import com.misaren.base.extension.isNotNullOrEmpty

/**
 * Possible values of status; the field below starts at LOGIN_STATUS_NORMAL.
 */
const val LOGIN_STATUS_NORMAL = 1
const val LOGIN_STATUS_DELETED = 0
const val LOGIN_STATUS_DISABLE = 2

class LoginResultBean {
    var msg: String = ""
    val statusCode: String = ""

    val status: Int = LOGIN_STATUS_NORMAL

    /**
     * Only code inside this class can assign it.
     */
    var needCompleteProfile = false
        private set
    /**
     * The getter maps null to "", so reads never yield null even when the backing field holds
     * null.
     */
    var _key: String? = null
        get() = field ?: ""

    var token: String? = null
        get() = field ?: ""

    var mobile: String? = null
        get() = field ?: ""

    var password: String? = null
        get() = field ?: ""

    var nickName: String? = null
        get() = field ?: ""

    var avatar: String? = null
        get() = field ?: ""
    var avatarList: ArrayList<String>? = null
        get() = field ?: arrayListOf()
    var infoComplete: Int? = null

    var profile: UserInfoBean? = null

    /**
     * Calling this again reuses the existing profile and overwrites only the fields that pass
     * their checks.
     */
    fun completeUserInfo() {
        if (this.profile == null)
            this.profile = UserInfoBean()
        this.profile?.run {
            // Inside run, bare names resolve to the profile first, hence the qualified source
            // side; UserInfoBean has no _key, so the bare _key here is this bean's.
            if (this@LoginResultBean._key.isNotNullOrEmpty())
                userId = _key
            if (this@LoginResultBean.token.isNotNullOrEmpty())
                token = this@LoginResultBean.token
            if (this@LoginResultBean.mobile.isNotNullOrEmpty())
                mobile = this@LoginResultBean.mobile
            if (this@LoginResultBean.password.isNotNullOrEmpty())
                password = this@LoginResultBean.password
            if (this@LoginResultBean.nickName.isNotNullOrEmpty())
                nickName = this@LoginResultBean.nickName
            if (this@LoginResultBean.avatar.isNotNullOrEmpty())
                avatar = this@LoginResultBean.avatar
            // Because the getter never returns null, this check only rejects an empty list, and
            // the profile then holds the same list instance.
            if (!this@LoginResultBean.avatarList.isNullOrEmpty())
                this.avatarList = this@LoginResultBean.avatarList
        }
    }

}
