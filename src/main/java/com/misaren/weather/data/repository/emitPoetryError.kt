package com.misaren.weather.data.repository

import com.misaren.weather.data.bean.PoetryResult
import app.result.Resource
import kotlinx.coroutines.flow.FlowCollector
import apiclient.ErrorWrapper
import java.util.ArrayList

/**
 * Turns a thrown failure into an Error resource, passing it to wrap as it is rather than a message
 * put in an Exception.
 */
internal suspend fun MainRepository.emitPoetryError(
    collector: FlowCollector<Resource<ArrayList<PoetryResult>>>,
    throwable: Throwable
) {
    collector.emit(Resource.Error(ErrorWrapper.wrap(throwable)))
}
