/*
 * Holds the registration form state and sends the SMS verification request. sendVerifyCode builds
 * a map from the current fields, collects the repository flow inside ui, and republishes each
 * Resource on uiSendCode for the activity to observe.
 */
package com.misaren.weather.ui.login.register

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.misaren.weather.R
import com.misaren.weather.data.bean.SendCodeResult
import com.misaren.weather.data.repository.MainRepository
import app.util.ToastUtil
import form.checkMobile
import app.result.Resource
import network2.ui

class RegisterViewModel: ViewModel() {
    private val repository: MainRepository = MainRepository()
    var mobile: String? = null
    var type: Int = 3
    var source: Int = 1
    /**
     * Starts at 0, which makes the activity's observer cancel the timer.
     */
    var smsMils = MutableLiveData<Int>().apply { value = 0 }
    var policyCheck:Boolean = false
    var code:String? = null
    private val _uiSendCode = MutableLiveData<Resource<SendCodeResult>>()
    val uiSendCode: LiveData<Resource<SendCodeResult>>
        get() = _uiSendCode

    /**
     * The values are read at call time, so later changes to mobile or source affect only later
     * requests.
     */
    private fun sendCodeMap(): HashMap<String, Any?> {
        val map = hashMapOf<String, Any?>()
        map["mobile"] = mobile
        map["isMobileTerminal"] = 412383
        map["mobileArea"] = "+86"
        map["source"] = source
        return map
    }

    fun checkPara(context: Context):Boolean{
        // A number rejected by checkMobile fails validation before code is looked at.
        if(!context.checkMobile(mobile)) return false
        if(code.isNullOrEmpty()){
            ToastUtil.show(message = context.getString(R.string.hint_phone_code_empty))
            return false
        }
        return true
    }

    fun sendVerifyCode(){
        ui {
            val res = repository.sendVerifyCode(sendCodeMap())
            // Each emitted Resource replaces the last one, so observers see the loading, success
            // and error stages in order.
            res.collect{
                _uiSendCode.value = it
            }
        }
    }
}
