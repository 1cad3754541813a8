package com.misaren.weather.data.repository

import apiclient.ErrorWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import app.result.Resource

/**
 * The message string becomes an Exception so it can pass through wrap like the other
 * failures.
 */
suspend fun FlowCollector<Resource<Boolean>>.setPasswordError(
    scope: CoroutineScope,
    it: String
) = emit(Resource.Error(ErrorWrapper.wrap(Exception(it))))
