package com.misaren.weather.data.repository

import apiclient.ApiClientFactory
import com.misaren.weather.data.bean.LoginResultBean
import kotlinx.coroutines.flow.FlowCollector
import network.doLoginError
import network.doLoginSuccess
import app.result.Resource

// Logs in with the given params and emits the outcome through the success/error handlers.
internal suspend fun FlowCollector<Resource<LoginResultBean>>.loginByPwdLoader(
    params: HashMap<String, String>
){
    // Each call builds a fresh client; handlers are bound to this collector, so all results reach
    // the same flow.
    ApiClientFactory()
        .create()
        .getAccount(params)
        .doLoginSuccess(
            success = this::loginByPwdSuccess
        )
        .doLoginError(
            error = this::loginByPwdError
        )
}
