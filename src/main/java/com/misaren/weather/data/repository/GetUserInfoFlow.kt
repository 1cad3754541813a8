/*
 * Requests user info through a newly created API service and emits either the success value or a
 * wrapped error.
 */
package com.misaren.weather.data.repository

import com.misaren.weather.data.bean.UserInfoBean
import network2.doError
import network2.doSuccess
import kotlinx.coroutines.flow.FlowCollector
import apiclient.ApiClientFactory
import apiclient.ErrorWrapper
import app.result.Resource

/**
 * 描述：获取用户信息
 */
internal suspend fun FlowCollector<Resource<UserInfoBean>>.getUserInfoFlow(
    map: HashMap<String, String>
) {
    // A new factory and service are created on every call.
    val apiService = ApiClientFactory().create()
    apiService.getUserInfo(map)
        .doSuccess { emit(Resource.Success(it)) }
        .doError { emit(Resource.Error(ErrorWrapper.wrap(Exception(it)))) }
}
