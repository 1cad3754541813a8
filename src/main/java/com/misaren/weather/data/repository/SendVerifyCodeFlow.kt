/*
 * Sends the map as a JSON body to the verify-code endpoint, then emits Resource.Success with the
 * response data or Resource.Error with the wrapped failure value.
 */
package com.misaren.weather.data.repository

import apiclient.ApiClientFactory
import apiclient.ErrorWrapper
import com.misaren.weather.data.bean.SendCodeResult
import network2.doError
import network2.doSuccess
import java.util.HashMap
import kotlinx.coroutines.flow.FlowCollector
import network.JsonBodyFactory
import app.result.Resource

suspend fun FlowCollector<Resource<SendCodeResult>>.sendVerifyCodeFlow(map: HashMap<String, Any?>) {
    // A new ApiClientFactory is constructed on each call before create() supplies the service.
    val response =
        ApiClientFactory().create().sendVerifyCode(
            JsonBodyFactory.toJsonBody(
                map
            )
        )
    response.doSuccess {
        emit(Resource.Success(it))
    }.doError {
        // The failure value is first wrapped in an Exception so it can pass through
        // ErrorWrapper.wrap.
        emit(Resource.Error(ErrorWrapper.wrap(Exception(it))))
    }
}
