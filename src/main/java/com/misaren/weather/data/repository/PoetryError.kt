package com.misaren.weather.data.repository

import com.misaren.weather.data.bean.PoetryResult
import client.ErrorWrapper
import kotlinx.coroutines.flow.FlowCollector
import state.Resource

/**
 * A message string is wrapped in an Exception so it is reported the same way as request failures.
 */
suspend fun FlowCollector<Resource<ArrayList<PoetryResult>>>.poetryError(error: String) {
    this.emit(Resource.Error(ErrorWrapper.wrapException(Exception(error))))
}
