/*
 * Wraps a log-off failure message in an Exception and emits it as an error state.
 */
package com.misaren.weather.data.repository

import kotlinx.coroutines.flow.FlowCollector
import apiclient.ErrorWrapper
import app.result.Resource

internal suspend fun FlowCollector<Resource<Boolean>>.logOffFailure(s: String) {

    emit(Resource.Error(ErrorWrapper.wrap(Exception(s))))
}
