package com.misaren.weather.data.repository

import client.ApiClientFactory
import client.ErrorWrapper
import data.Resource
import kotlinx.coroutines.flow.FlowCollector
import network.NetResponseHandler

/**
 * Emits into the calling flow: a Success with the token, or an Error wrapping the failure message,
 * using the same request map.
 */
internal suspend fun FlowCollector<Resource<String>>.getTempTokenRequest(map: HashMap<String, String>) {
    // The failure handler works on the response handed back by the success handler
    ApiClientFactory().createApi().getTempToken(map).let {
        NetResponseHandler.onSuccess(it) { token ->
            emit(Resource.Success(token))
        }
    }.let {
        // Any message from the failure path is wrapped in a new Exception so callers see a single
        // error type.
        NetResponseHandler.onFailure(it) { msg ->
            emit(Resource.Error(ErrorWrapper.wrapMessage(Exception(msg))))
        }
    }
}
