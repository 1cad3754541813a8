/*
 * Emits the Loading state into a collector of token-string results.
 */
package com.misaren.weather.data.repository

import app.result.Resource
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<String>>.getTempTokenLoading() {
    emit(Resource.Loading)
}
