/*
 * Sends the account-deletion request and exposes each result it emits as LiveData for
 * SettingActivity. It also holds the isFromMain flag that the activity reads when logging out.
 */
package com.misaren.weather.ui.setting

import app.media.UserSession
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.misaren.weather.data.repository.MainRepository
import network2.ui
import app.result.Resource

class SettingViewModel : ViewModel() {
    private val repository = MainRepository()
    private val _uiLogOff = MutableLiveData<Resource<Boolean>>()
    val uiLogOff: LiveData<Resource<Boolean>>
        get() = _uiLogOff

    var isFromMain = false

    private fun logOffMap(): HashMap<String, Any?> {
        val map = HashMap<String, Any?>()
        // With no stored user or mobile number, an empty string is sent.
        val mobile = UserSession.userInfo()?.mobile ?: ""
        map["mobile"] = mobile
        // The area code is fixed and is not taken from the stored user.
        map["mobileArea"] = "+86"
        return map
    }



    fun logOff() {
        ui {
            repository.logOff(logOffMap()).collect {
                // postValue is used so emissions can be delivered from any thread.
                _uiLogOff.postValue(it)
            }
        }
    }
}
