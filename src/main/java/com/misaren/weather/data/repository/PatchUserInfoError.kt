/*
 * Emits a Resource.Error for a Boolean-result flow, built by wrapping the given message in an
 * Exception.
 */
package com.misaren.weather.data.repository

import apiclient.ErrorWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import app.result.Resource

@Suppress("UNUSED_PARAMETER")
internal suspend fun FlowCollector<Resource<Boolean>>.patchUserInfoError(
    scope: CoroutineScope,
    msg: String?,
){
    emit(Resource.Error(ErrorWrapper.wrap(Exception(msg))))
}
