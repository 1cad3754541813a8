package com.misaren.weather.data.repository

import api.ErrorWrapper
import kotlinx.coroutines.flow.FlowCollector
import resource.Resource

/**
 * Any throwable becomes an Error value emitted on this flow.
 */
internal suspend fun FlowCollector<Resource<Boolean>>.patchUserInfoCatch(e: Throwable){
    emit(Resource.Error(ErrorWrapper.fromThrowable(e)))
}
