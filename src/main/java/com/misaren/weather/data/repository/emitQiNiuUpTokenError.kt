package com.misaren.weather.data.repository

import app.result.Resource
import kotlinx.coroutines.flow.FlowCollector
import apiclient.ErrorWrapper

/**
 * Wraps a thrown failure of the token flow with wrap and emits it as Error.
 */
internal suspend fun MainRepository.emitQiNiuUpTokenError(
    collector: FlowCollector<Resource<String>>,
    throwable: Throwable
) {
    collector.emit(Resource.Error(ErrorWrapper.wrap(throwable)))
}
