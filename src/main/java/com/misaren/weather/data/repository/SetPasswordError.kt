package com.misaren.weather.data.repository

import client.ErrorWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import state.Resource

/**
 * The message string becomes an Exception so it can pass through wrapException like the other
 * failures.
 */
suspend fun FlowCollector<Resource<Boolean>>.setPasswordError(
    scope: CoroutineScope,
    it: String
) = emit(Resource.Error(ErrorWrapper.wrapException(Exception(it))))
