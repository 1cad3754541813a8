package com.misaren.weather.data.repository

import com.misaren.weather.data.bean.PoetryResult
import apiclient.ErrorWrapper
import kotlinx.coroutines.flow.FlowCollector
import app.result.Resource

/**
 * Thrown exceptions go through ErrorWrapper.wrap, as message strings do once put in an Exception.
 */
suspend fun FlowCollector<Resource<ArrayList<PoetryResult>>>.collectionListError(e: Throwable) {
    this.emit(Resource.Error(ErrorWrapper.wrap(e)))
}
