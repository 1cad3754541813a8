/*
 * Wraps a failed set-password call's throwable and emits it downstream as Resource.Error.
 */
package com.misaren.weather.data.repository

import app.result.Resource
import kotlinx.coroutines.flow.FlowCollector
import apiclient.ErrorWrapper

internal suspend fun FlowCollector<Resource<Boolean>>.emitSetPasswordError(e: Throwable){
    emit(Resource.Error(ErrorWrapper.wrap(e)))
}
