/*
 * Holds the phone-number and password form state behind four repository actions: password login,
 * registration, fetching a temporary token and setting a password. Each action builds a request
 * map from the current fields. It then calls the matching MainRepository method inside a ui block
 * and collects the returned flow with a collector. That collector writes each Resource into an
 * internal MutableLiveData, which is exposed here as read-only LiveData. The fields a map reads
 * must be set before its action is called. setPassword uses tempTokenValue, which this class never
 * fills from the tempToken result.
 */
package com.misaren.weather.ui.login.pwd

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util.ToastUtil
import network2.ui
import com.misaren.weather.R
import com.misaren.weather.data.bean.LoginResultBean
import com.misaren.weather.data.bean.RegisterBean
import com.misaren.weather.data.repository.MainRepository
import app.result.Resource

class SetPwdViewModel : ViewModel() {
    var mobile: String? = null
    var code: String? = null
    var registerBean: RegisterBean? = null
    var type = 3
    private val repository = MainRepository()
    var tempTokenValue = ""
    var password: String? = null
    var passwordConfirm: String? = null

    /**
     * Both !! calls throw NullPointerException if mobile or password is still null when
     * loginByPassword builds the map.
     */
    private fun pwdLoginParams(): HashMap<String, String> {
        return hashMapOf<String, String>().apply {
            put("mobile", mobile!!)
            put("mobileArea", "+86")
            put("service", "1")
            put("app", "10")
            put("deviceType", "6")
            put("deviceModel", "Android")
            put("password", password!!)
            put("ip", "127.0.0.1")
        }
    }

    internal val _uiLogin = MutableLiveData<Resource<LoginResultBean>>()
    val uiLogin: LiveData<Resource<LoginResultBean>> = _uiLogin

    internal val _uiRegister = MutableLiveData<Resource<RegisterBean>>()
    val uiRegister: LiveData<Resource<RegisterBean>> = _uiRegister

    /**
     * Unlike the login and token maps, null fields go in as they are, and app is an Int rather
     * than a String.
     */
    private fun registerMap(): HashMap<String, Any?> {
        return hashMapOf<String, Any?>().apply {
            put("mobileArea", "+86")
            put("mobile", mobile)
            put("password", password)
            put("code", code)
            put("ip", "127.0.0.1")
            put("app", 10)
            put("language", "chinese")
        }
    }

    private fun setPwdMap(): HashMap<String, Any?> {
        return hashMapOf<String, Any?>().apply {
            put("tempToken", tempTokenValue)
            put("password", password)
        }
    }

    fun loginByPassword() {
        ui {
            repository.loginByPwd(pwdLoginParams()).collect(LoginCollector(this@SetPwdViewModel))
        }
    }

    fun register() {
        ui {
            repository.register(registerMap()).collect(RegisterCollector(this@SetPwdViewModel))
        }
    }

    /**
     * Checks emptiness before equality, so a null password shows enter_password. A password of
     * "abc" with a confirmation of "abd" shows pwd_not_same and returns false.
     */
    fun twicePasswordCheck(context: Context): Boolean {
        if (password.isNullOrEmpty()) {
            ToastUtil.show(
                context,
                context.getString(R.string.enter_password)
            )
            return false
        }

        if (password != passwordConfirm) {
            ToastUtil.show(
                context,
                context.getString(R.string.pwd_not_same)
            )
            return false
        }
        return true
    }

    internal val _setPwdUi = MutableLiveData<Resource<Boolean>>()
    val setPwdUi: LiveData<Resource<Boolean>> = _setPwdUi

    internal val _tempToken = MutableLiveData<Resource<String>>()
    val tempToken: LiveData<Resource<String>> = _tempToken

    /**
     * mobile and code must both be non-null, or the !! calls throw before the request starts.
     */
    private fun tempTokenParams(): HashMap<String, String> {
        return hashMapOf<String, String>().apply {
            put("mobileArea", "+86")
            put("mobile", mobile!!)
            put("code", code!!)
            put("service", "1")
            put("app", "10")
            put("ip", "127.0.0.1")
        }
    }

    fun getTempToken() {
        ui {
            repository.getTempToken(tempTokenParams()).collect(TempTokenCollector(this@SetPwdViewModel))
        }
    }

    /**
     * Sends whatever tempTokenValue holds at call time, together with password.
     */
    fun setPassword() {
        ui {
            repository.setPassword(setPwdMap()).collect(SetPasswordCollector(this@SetPwdViewModel))
        }
    }

}
