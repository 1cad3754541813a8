package com.misaren.weather.data.repository

import api.ErrorWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import resource.Resource

/**
 * A null msg still yields an Error; the message is wrapped in a new Exception.
 */
@Suppress("UNUSED_PARAMETER")
internal suspend fun FlowCollector<Resource<Boolean>>.patchUserInfoError(
    scope: CoroutineScope,
    msg: String?,
){
    emit(Resource.Error(ErrorWrapper.fromException(Exception(msg))))
}
