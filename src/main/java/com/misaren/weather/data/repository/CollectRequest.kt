package com.misaren.weather.data.repository

import client.ApiClientFactory
import client.ErrorWrapper
import handler.NetResponseHandler
import kotlinx.coroutines.flow.FlowCollector
import network.JsonBodyFactory
import state.Resource

/**
 * Emits Success(true) when the collect call succeeds, or an Error when it fails; the response body
 * itself is never emitted.
 */
suspend fun FlowCollector<Resource<Boolean>>.collectRequest(map: HashMap<String, Any>) {
    with(ApiClientFactory().createApiService().collectPoetry(JsonBodyFactory.instance.toJsonBody(map))) {
        // The result of onSucceeded is passed into onFailed, so both handlers are chained on the
        // same response.
        NetResponseHandler.onFailed(NetResponseHandler.onSucceeded(this) { _, _ ->
            emit(Resource.Success(true))
        }) { _, error ->
            emit(Resource.Error(ErrorWrapper.wrapException(Exception(error))))
        }
    }
}
