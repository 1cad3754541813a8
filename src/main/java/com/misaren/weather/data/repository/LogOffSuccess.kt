/*
 * Emits the log-off result as a success state, passing the Boolean through unchanged.
 */
package com.misaren.weather.data.repository

import kotlinx.coroutines.flow.FlowCollector
import app.result.Resource

internal suspend fun FlowCollector<Resource<Boolean>>.logOffSuccess(result: Boolean) {

    emit(Resource.Success(result))
}
