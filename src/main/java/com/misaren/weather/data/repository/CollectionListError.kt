package com.misaren.weather.data.repository

import com.misaren.weather.data.bean.PoetryResult
import client.ErrorWrapper
import kotlinx.coroutines.flow.FlowCollector
import state.Resource

/**
 * Thrown exceptions go through ErrorWrapper.wrap, unlike message strings, which use wrapException.
 */
suspend fun FlowCollector<Resource<ArrayList<PoetryResult>>>.collectionListError(e: Throwable) {
    this.emit(Resource.Error(ErrorWrapper.wrap(e)))
}
