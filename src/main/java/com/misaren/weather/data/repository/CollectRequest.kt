package com.misaren.weather.data.repository

import apiclient.ApiClientFactory
import apiclient.ErrorWrapper
import kotlinx.coroutines.flow.FlowCollector
import network.JsonBodyFactory
import network2.doError
import network2.doSuccess
import app.result.Resource

/**
 * Emits Success(true) when the collect call succeeds, or an Error when it fails; the response body
 * itself is never emitted.
 */
suspend fun FlowCollector<Resource<Boolean>>.collectRequest(map: HashMap<String, Any?>) {
    with(ApiClientFactory().create().collectPoetry(JsonBodyFactory.toJsonBody(map))) {
        // The result of doSuccess is passed on to doError, so both handlers are chained on the
        // same response.
        doSuccess {
            emit(Resource.Success(true))
        }.doError { error ->
            emit(Resource.Error(ErrorWrapper.wrap(Exception(error))))
        }
    }
}
