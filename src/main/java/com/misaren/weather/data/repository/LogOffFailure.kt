package com.misaren.weather.data.repository

import kotlinx.coroutines.flow.FlowCollector
import network.ErrorWrapper
import state.Resource

/**
 * The message becomes an Exception before wrapping into Resource.Error.
 */
internal suspend fun FlowCollector<Resource<Boolean>>.logOffFailure(s: String) {

    emit(Resource.Error(ErrorWrapper.wrap(Exception(s))))
}
