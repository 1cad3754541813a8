/*
 * Holds the phone-login form state, checks it, and sends password login, code login or
 * verification-code requests through MainRepository. The screen sets mobile, password, code and
 * loginType, then calls loginCheck and login; sendVerifyCode runs separately. Each value the
 * repository flows emit is written to a private MutableLiveData and read through a read-only
 * LiveData.
 */
package com.misaren.weather.ui.login.launcher

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.misaren.weather.R
import com.misaren.weather.data.bean.LoginResultBean
import com.misaren.weather.data.bean.SendCodeResult
import com.misaren.weather.data.repository.MainRepository
import network2.ui
import app.result.Resource
import app.util.ToastUtil
import form.checkMobile

class LoginViewModel : ViewModel() {

    private val repository = MainRepository()

    /**
     * 4、普通密码登录
     * 5、手机验证码登录
     */
    var loginType: Int = 5

    var source: Int = 2
    var policyCheck: Boolean = false
    var mobile: String? = null
    var password: String? = null
    var code: String? = null //验证码

    var smsMils = MutableLiveData<Int>()

    private val _uiLogin = MutableLiveData<Resource<LoginResultBean>>()
    private val _uiSendCode = MutableLiveData<Resource<SendCodeResult>>()


    init {
        // Starts at 0; no other code in this class writes it.
        smsMils.value = 0
    }

    /**
     * Throws NullPointerException if mobile or code is null, so both must be set first. The area
     * code is fixed at "+86".
     */
    private fun codeLoginParams(): HashMap<String, String> {
        return hashMapOf(
            "mobile" to mobile!!,
            "code" to code!!,
            "mobileArea" to "+86",
            "app" to "10",
            "deviceType" to "6",
            "deviceModel" to "Android",
            "ip" to "127.0.0.1"
        )
    }


    /**
     *手机号 密码登录
     */
    private fun loginByPassword() {
        ui {
            // Every emitted Resource replaces the last, so observers see each state in turn.
            repository.loginByPwd(pwdLoginParams()).collect {
                _uiLogin.value = it
            }
        }
    }


    /**
     * 手机号 验证码登录
     */
    private fun loginByVerifyCode() {
        ui {
            repository.loginByCode(codeLoginParams()).collect {
                _uiLogin.value = it
            }
        }
    }

    /**
     * Needs non-null mobile and password, or the !! throws.
     */
    private fun pwdLoginParams(): HashMap<String, String> {
        return hashMapOf(
            "mobile" to mobile!!,
            "mobileArea" to "+86",
            "service" to "1",
            "app" to "10",
            "deviceType" to "6",
            "deviceModel" to "Android",
            "password" to password!!,
            "ip" to "127.0.0.1"
        )
    }

    /**
     * Keeps mobile nullable, so a null number goes into the map as null instead of throwing.
     */
    private fun sendCodeMap(): HashMap<String, Any?> {
        return hashMapOf(
            "mobile" to mobile,
            "isMobileTerminal" to 412383,
            "mobileArea" to "+86",
        )
    }


    val uiLogin: LiveData<Resource<LoginResultBean>>
        get() = _uiLogin

    val uiSendCode: LiveData<Resource<SendCodeResult>>
        get() = _uiSendCode

    /**
     * 判断登录类型，调用登录接口
     */
    fun login() {
        // For example, loginType 4 with mobile and password set sends a password login; 5 sends a
        // code login.
        when (loginType) {
            4 -> loginByPassword()
            5 -> loginByVerifyCode()
        }
    }

    /**
     * 判断手机号/密码/验证码是否输入正确
     */
    fun loginCheck(context: Context): Boolean {
        // Each branch returns false at the first failed check, and shows a toast when the password
        // or code is null or empty.
        when (loginType) {
            //判断密码登录信息
            4 -> {
                if (!context.checkMobile(mobile)) {
                    return false
                }
                if (password.isNullOrEmpty()) {
                    ToastUtil.show(
                        message = context.getString(R.string.hint_phone_psw_empty)
                    )
                    return false
                }
            }
            //判断验证码登录信息
            5 -> {
                if (!context.checkMobile(mobile)) {
                    return false
                }
                if (code.isNullOrEmpty()) {
                    ToastUtil.show(
                        message = context.getString(R.string.hint_phone_code_empty)
                    )
                    return false
                }
            }
        }
        return true
    }


    /**
     * Nothing here validates mobile before the request is sent.
     */
    fun sendVerifyCode() {
        ui {
            repository.sendVerifyCode(sendCodeMap()).collect {
                _uiSendCode.value = it
            }
        }
    }


}
