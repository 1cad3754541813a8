package com.misaren.weather.data.repository

import d2.Resource
import kotlinx.coroutines.flow.FlowCollector
import o2.ErrorWrapper

/**
 * Wraps a thrown failure of the token flow with wrapThrowable and emits it as Error.
 */
internal suspend fun MainRepository.emitQiNiuUpTokenError(
    collector: FlowCollector<Resource<String>>,
    throwable: Throwable
) {
    collector.emit(Resource.Error(ErrorWrapper.wrapThrowable(throwable)))
}
