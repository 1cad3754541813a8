/*
 * Emits the loading state into a flow whose success value is a PoetryResult list.
 */
package com.misaren.weather.data.repository

import com.misaren.weather.data.bean.PoetryResult
import kotlinx.coroutines.flow.FlowCollector
import app.result.Resource

suspend fun FlowCollector<Resource<ArrayList<PoetryResult>>>.collectionListLoading() {
    this.emit(Resource.Loading)
}
