/*
 * Forwards each Resource emitted by a login flow into SetPwdViewModel's _uiLogin, so uiLogin
 * observers receive it.
 */
package com.misaren.weather.ui.login.pwd

import com.misaren.weather.data.bean.LoginResultBean
import app.result.Resource
import kotlinx.coroutines.flow.FlowCollector

class LoginCollector(private val model: SetPwdViewModel) : FlowCollector<Resource<LoginResultBean>> {
    override suspend fun emit(value: Resource<LoginResultBean>) {
        model._uiLogin.value = value
    }
}
