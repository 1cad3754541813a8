package com.misaren.weather.data.repository

import client.ApiClientFactory
import client.ErrorWrapper
import com.misaren.weather.data.bean.SendCodeResult
import extension.onFailure
import extension.onSuccess
import java.util.HashMap
import kotlinx.coroutines.flow.FlowCollector
import network.JsonBodyFactory
import state.Resource

suspend fun FlowCollector<Resource<SendCodeResult>>.sendVerifyCodeFlow(map: HashMap<String, Any>) {
    // The map goes into a JSON body as it is, so its keys and values reach the send-code call
    // without any checks here.
    val response =
        ApiClientFactory().create().sendVerifyCode(
            JsonBodyFactory.instance.toJsonBody(
                map
            )
        )
    response.onSuccess {
        emit(Resource.Success(it))
    }.onFailure {
        // The failure value is first wrapped in an Exception so it can pass through
        // ErrorWrapper.wrapException.
        emit(Resource.Error(ErrorWrapper.wrapException(Exception(it))))
    }
}
