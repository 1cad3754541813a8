/*
 * Fetches the poetry collection for the given query parameters and emits the outcome into the flow
 * as success or error.
 */
package com.misaren.weather.data.repository

import com.misaren.weather.data.bean.PoetryResult
import apiclient.ApiClientFactory
import apiclient.ErrorWrapper
import kotlinx.coroutines.flow.FlowCollector
import network2.doError
import network2.doSuccess
import app.result.Resource

suspend fun FlowCollector<Resource<ArrayList<PoetryResult>>>.collectionListRequest(params: HashMap<String, String>) {
    with(ApiClientFactory().create().getPoetryCollection(params)) {
        // The error branch puts the message in an Exception before ErrorWrapper.wrap, as
        // poetryError does.
        doSuccess { respond ->
            emit(Resource.Success(respond))
        }.doError { error ->
            emit(Resource.Error(ErrorWrapper.wrap(Exception(error))))
        }
    }
}
