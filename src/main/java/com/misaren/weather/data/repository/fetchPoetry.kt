/*
 * Fetches poetry with the given query parameters, emitting the returned list as Success or the
 * failure message as Error.
 */
package com.misaren.weather.data.repository

import network2.doError
import network2.doSuccess
import com.misaren.weather.data.bean.PoetryResult
import app.result.Resource
import kotlinx.coroutines.flow.FlowCollector
import apiclient.ApiClientFactory
import apiclient.ErrorWrapper
import java.util.ArrayList
import java.util.HashMap

internal suspend fun MainRepository.fetchPoetry(
    collector: FlowCollector<Resource<ArrayList<PoetryResult>>>,
    params: HashMap<String, String>
) {
    // A new client factory and client are built on every call.
    val resp = ApiClientFactory().create().getPoetry(params)
    // Unlike emitPoetryError, the error branch gets a String, so it is put in an Exception before
    // wrap.
    resp.doSuccess { poetry ->
        collector.emit(Resource.Success(poetry))
    }.doError { message ->
        collector.emit(Resource.Error(ErrorWrapper.wrap(Exception(message))))
    }
}
