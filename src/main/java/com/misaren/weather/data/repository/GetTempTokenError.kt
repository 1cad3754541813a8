/*
 * Emits a token failure by wrapping the caught throwable with ErrorWrapper into Resource.Error.
 */
package com.misaren.weather.data.repository

import apiclient.ErrorWrapper
import app.result.Resource
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<String>>.getTempTokenError(e: Throwable) {
    emit(Resource.Error(ErrorWrapper.wrap(e)))
}
