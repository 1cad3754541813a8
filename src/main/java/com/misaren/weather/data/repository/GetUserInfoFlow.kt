package com.misaren.weather.data.repository

import com.misaren.weather.data.bean.UserInfoBean
import handler.handleFailure
import handler.handleSuccess
import kotlinx.coroutines.flow.FlowCollector
import network.ApiClientFactory
import network.ErrorWrapper
import state.Resource

/**
 * 描述：获取用户信息
 */
internal suspend fun FlowCollector<Resource<UserInfoBean>>.getUserInfoFlow(
    map: HashMap<String, String>
) {
    // A new client factory is built on every call, so each request gets its own service instance.
    val apiService = ApiClientFactory().apiService()
    apiService.getUserInfo(map)
        .handleSuccess { emit(Resource.Success(it)) }
        .handleFailure { emit(Resource.Error(ErrorWrapper.wrap(Exception(it)))) }
}
