package com.misaren.weather.data.repository

import api.ApiClientFactory
import com.misaren.weather.data.bean.LoginResultBean
import kotlinx.coroutines.flow.FlowCollector
import network.doLoginError
import network.doLoginSuccess
import resource.Resource

// Logs in with the given params and emits the outcome through the success/error handlers.
internal suspend fun FlowCollector<Resource<LoginResultBean>>.loginByPwdLoader(
    params: HashMap<String, String>
){
    // Each call builds a fresh client; handlers are bound to this collector, so all results reach
    // the same flow.
    ApiClientFactory()
        .apiService()
        .getAccount(params)
        .doLoginSuccess(
            success = this::loginByPwdSuccess
        )
        .doLoginError(
            error = this::loginByPwdError
        )
}
