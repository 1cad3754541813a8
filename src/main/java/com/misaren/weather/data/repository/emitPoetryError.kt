package com.misaren.weather.data.repository

import com.misaren.weather.data.bean.PoetryResult
import d2.Resource
import kotlinx.coroutines.flow.FlowCollector
import o2.ErrorWrapper
import java.util.ArrayList

/**
 * Turns a thrown failure into an Error resource, using wrapThrowable rather than the message-based
 * wrapException path.
 */
internal suspend fun MainRepository.emitPoetryError(
    collector: FlowCollector<Resource<ArrayList<PoetryResult>>>,
    throwable: Throwable
) {
    collector.emit(Resource.Error(ErrorWrapper.wrapThrowable(throwable)))
}
