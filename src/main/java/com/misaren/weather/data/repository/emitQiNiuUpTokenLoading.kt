/*
 * Emits the payload-free Loading state into a String token collector.
 */
package com.misaren.weather.data.repository

import app.result.Resource
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun MainRepository.emitQiNiuUpTokenLoading(
    collector: FlowCollector<Resource<String>>
) {
    collector.emit(Resource.Loading)
}
