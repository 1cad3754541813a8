/*
 * Forwards each Resource emitted by a registration flow into SetPwdViewModel's _uiRegister, so
 * uiRegister observers receive it.
 */
package com.misaren.weather.ui.login.pwd

import com.misaren.weather.data.bean.RegisterBean
import app.result.Resource
import kotlinx.coroutines.flow.FlowCollector

class RegisterCollector(private val model: SetPwdViewModel) : FlowCollector<Resource<RegisterBean>> {
    override suspend fun emit(value: Resource<RegisterBean>) {
        model._uiRegister.value = value
    }
}
