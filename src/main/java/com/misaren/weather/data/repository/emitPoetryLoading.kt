/*
 * Emits the payload-free Loading state into a collector for lists of PoetryResult.
 */
package com.misaren.weather.data.repository

import com.misaren.weather.data.bean.PoetryResult
import app.result.Resource
import kotlinx.coroutines.flow.FlowCollector
import java.util.ArrayList

internal suspend fun MainRepository.emitPoetryLoading(
    collector: FlowCollector<Resource<ArrayList<PoetryResult>>>
) {
    collector.emit(Resource.Loading)
}
