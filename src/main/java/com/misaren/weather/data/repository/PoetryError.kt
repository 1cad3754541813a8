/*
 * Emits a failure message as an error Resource, first putting it in an Exception for
 * ErrorWrapper.wrap.
 */
package com.misaren.weather.data.repository

import com.misaren.weather.data.bean.PoetryResult
import apiclient.ErrorWrapper
import kotlinx.coroutines.flow.FlowCollector
import app.result.Resource

suspend fun FlowCollector<Resource<ArrayList<PoetryResult>>>.poetryError(error: String) {
    this.emit(Resource.Error(ErrorWrapper.wrap(Exception(error))))
}
