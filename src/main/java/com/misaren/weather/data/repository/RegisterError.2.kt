package com.misaren.weather.data.repository

import client.ErrorWrapper
import com.misaren.weather.data.bean.RegisterBean
import kotlinx.coroutines.flow.FlowCollector
import state.Resource

/**
 * Takes any Throwable and uses wrap, not wrapException, so nothing is rewrapped.
 */
suspend fun FlowCollector<Resource<RegisterBean>>.registerError(e: Throwable) = emit(Resource.Error(
    ErrorWrapper.wrap(e)
))
