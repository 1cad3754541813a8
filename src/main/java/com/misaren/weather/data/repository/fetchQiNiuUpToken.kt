package com.misaren.weather.data.repository

import c2.onFailure
import c2.onSuccess
import d2.Resource
import kotlinx.coroutines.flow.FlowCollector
import o2.ApiClientFactory
import o2.ErrorWrapper
import java.util.HashMap

/**
 * Requests an upload token for Qiniu storage and emits one Success holding the token string, or
 * one Error built from the failure message.
 */
internal suspend fun MainRepository.fetchQiNiuUpToken(
    collector: FlowCollector<Resource<String>>,
    params: HashMap<String, String>
) {
    val resp = ApiClientFactory().apiService().getQiniuUpToken(params)
    resp.onSuccess { token ->
        collector.emit(Resource.Success(token))
    }.onFailure { message ->
        collector.emit(Resource.Error(ErrorWrapper.wrapException(Exception(message))))
    }
}
