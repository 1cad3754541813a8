package com.misaren.weather.data.repository

import apiclient.ApiClientFactory
import apiclient.ErrorWrapper
import app.result.Resource
import kotlinx.coroutines.flow.FlowCollector
import network2.doError
import network2.doSuccess

/**
 * Emits into the calling flow: a Success with the token, or an Error wrapping the failure message,
 * using the same request map.
 */
internal suspend fun FlowCollector<Resource<String>>.getTempTokenRequest(map: HashMap<String, String>) {
    // The failure handler works on the response handed back by the success handler
    ApiClientFactory().create().getTempToken(map).let {
        it.doSuccess { token ->
            emit(Resource.Success(token))
        }
    }.let {
        // Any message from the failure path is wrapped in a new Exception so callers see a single
        // error type.
        it.doError { msg ->
            emit(Resource.Error(ErrorWrapper.wrap(Exception(msg))))
        }
    }
}
