/*
 * Wraps the given Boolean in Resource.Success and emits it to the password-setting result
 * collector.
 */
package com.misaren.weather.data.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import app.result.Resource

suspend fun FlowCollector<Resource<Boolean>>.setPasswordSuccess(scope: CoroutineScope, it: Boolean) =
    emit(Resource.Success(it))
