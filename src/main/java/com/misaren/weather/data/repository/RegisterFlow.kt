package com.misaren.weather.data.repository

import client.ApiClientFactory
import client.ErrorWrapper
import com.misaren.weather.data.bean.RegisterBean
import extension.onFailure
import extension.onSuccess
import java.util.HashMap
import kotlinx.coroutines.flow.FlowCollector
import network.JsonBodyFactory
import state.Resource

/**
 * RegisterFlow：请求注册接口，按成功或失败发射对应状态。
 */
suspend fun FlowCollector<Resource<RegisterBean>>.registerFlow(map: HashMap<String, Any>) {
    // The map goes into a JSON body as it is, so its keys and values reach the register call
    // without any checks here.
    val response =
        ApiClientFactory().create().register(JsonBodyFactory.instance.toJsonBody(map))
    response.onSuccess {
        emit(Resource.Success(it))
    }.onFailure {
        // The failure value is first wrapped in an Exception so it can pass through
        // ErrorWrapper.wrapException.
        emit(Resource.Error(ErrorWrapper.wrapException(Exception(it))))
    }
}
