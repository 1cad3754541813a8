/*
 * Emits Error into a String token collector from a plain failure message, put in an Exception
 * first.
 */
package com.misaren.weather.data.repository

import app.result.Resource
import kotlinx.coroutines.flow.FlowCollector
import apiclient.ErrorWrapper

internal suspend fun MainRepository.tempTokenFailure(
    collector: FlowCollector<Resource<String>>,
    message: String
) {
    collector.emit(Resource.Error(ErrorWrapper.wrap(Exception(message))))
}
