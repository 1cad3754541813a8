package com.misaren.weather.data.repository

import d2.Resource
import kotlinx.coroutines.flow.FlowCollector
import o2.ErrorWrapper

/**
 * Emits an Error from a plain message, wrapping it in an Exception the same way the fetch failure
 * path does.
 */
internal suspend fun MainRepository.tempTokenFailure(
    collector: FlowCollector<Resource<String>>,
    message: String
) {
    collector.emit(Resource.Error(ErrorWrapper.wrapException(Exception(message))))
}
