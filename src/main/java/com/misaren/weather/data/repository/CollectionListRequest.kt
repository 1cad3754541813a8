package com.misaren.weather.data.repository

import com.misaren.weather.data.bean.PoetryResult
import client.ApiClientFactory
import client.ErrorWrapper
import handler.NetResponseHandler
import kotlinx.coroutines.flow.FlowCollector
import state.Resource

/**
 * The query params map is passed straight to getPoetryCollection; a successful response is emitted
 * as the list unchanged.
 */
suspend fun FlowCollector<Resource<ArrayList<PoetryResult>>>.collectionListRequest(params: HashMap<String, String>) {
    with(ApiClientFactory().createApiService().getPoetryCollection(params)) {
        // The error handler gets a message, which is turned into an Exception so it can go through
        // the same wrapping as thrown errors.
        NetResponseHandler.onError(NetResponseHandler.onSuccess(this) { _, respond ->
            emit(Resource.Success(respond))
        }) { _, error ->
            emit(Resource.Error(ErrorWrapper.wrapException(Exception(error))))
        }
    }
}
