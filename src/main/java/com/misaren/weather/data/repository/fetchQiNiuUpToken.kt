/*
 * Requests an upload token with the given parameters, emitting the token as Success or the failure
 * message as Error.
 */
package com.misaren.weather.data.repository

import network2.doError
import network2.doSuccess
import app.result.Resource
import kotlinx.coroutines.flow.FlowCollector
import apiclient.ApiClientFactory
import apiclient.ErrorWrapper
import java.util.HashMap

internal suspend fun MainRepository.fetchQiNiuUpToken(
    collector: FlowCollector<Resource<String>>,
    params: HashMap<String, String>
) {
    val resp = ApiClientFactory().create().getQiniuUpToken(params)
    // The error message, a String, is put in an Exception before wrap.
    resp.doSuccess { token ->
        collector.emit(Resource.Success(token))
    }.doError { message ->
        collector.emit(Resource.Error(ErrorWrapper.wrap(Exception(message))))
    }
}
