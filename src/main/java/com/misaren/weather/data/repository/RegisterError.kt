package com.misaren.weather.data.repository

import apiclient.ErrorWrapper
import com.misaren.weather.data.bean.RegisterBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import app.result.Resource

/**
 * Unused scope matches the handler signature; a null msg still produces an Error.
 */
@Suppress("UNUSED_PARAMETER")
internal suspend fun FlowCollector<Resource<RegisterBean>>.registerError(
    scope: CoroutineScope,
    msg: String?,
){
    emit(Resource.Error(ErrorWrapper.wrap(Exception(msg))))
}

/**
 * Takes any Throwable and passes it to wrap as it is, so nothing is rewrapped.
 */
suspend fun FlowCollector<Resource<RegisterBean>>.registerError(e: Throwable) = emit(Resource.Error(
    ErrorWrapper.wrap(e)
))
