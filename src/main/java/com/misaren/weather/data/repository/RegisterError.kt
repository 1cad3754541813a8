package com.misaren.weather.data.repository

import api.ErrorWrapper
import com.misaren.weather.data.bean.RegisterBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import resource.Resource

/**
 * Unused scope matches the handler signature; a null msg still produces an Error.
 */
@Suppress("UNUSED_PARAMETER")
internal suspend fun FlowCollector<Resource<RegisterBean>>.registerError(
    scope: CoroutineScope,
    msg: String?,
){
    emit(Resource.Error(ErrorWrapper.fromException(Exception(msg))))
}
