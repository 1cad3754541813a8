package com.misaren.weather.data.repository

import c2.onFailure
import c2.onSuccess
import com.misaren.weather.data.bean.PoetryResult
import d2.Resource
import kotlinx.coroutines.flow.FlowCollector
import o2.ApiClientFactory
import o2.ErrorWrapper
import java.util.ArrayList
import java.util.HashMap

/**
 * Requests poetry with the given query params and emits exactly one Success or Error to the
 * collector; failure text is wrapped as an Exception first.
 */
internal suspend fun MainRepository.fetchPoetry(
    collector: FlowCollector<Resource<ArrayList<PoetryResult>>>,
    params: HashMap<String, String>
) {
    val resp = ApiClientFactory().apiService().getPoetry(params)
    resp.onSuccess { poetry ->
        collector.emit(Resource.Success(poetry))
    }.onFailure { message ->
        collector.emit(Resource.Error(ErrorWrapper.wrapException(Exception(message))))
    }
}
