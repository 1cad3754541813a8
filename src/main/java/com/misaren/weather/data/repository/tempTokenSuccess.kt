/*
 * Emits the given token unchanged as Success into a String collector.
 */
package com.misaren.weather.data.repository

import app.result.Resource
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun MainRepository.tempTokenSuccess(
    collector: FlowCollector<Resource<String>>,
    token: String,
) {
    collector.emit(Resource.Success(token))
}
