/*
 * Emits the given PoetryResult list into the flow as a success Resource for collectors.
 */
package com.misaren.weather.data.repository

import com.misaren.weather.data.bean.PoetryResult
import kotlinx.coroutines.flow.FlowCollector
import app.result.Resource

suspend fun FlowCollector<Resource<ArrayList<PoetryResult>>>.poetrySuccess(poetryList: ArrayList<PoetryResult>) {
    this.emit(Resource.Success(poetryList))
}
