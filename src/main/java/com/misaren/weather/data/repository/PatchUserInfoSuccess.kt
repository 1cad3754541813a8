/*
 * Passes the given Boolean, unchanged, into the collector as Resource.Success; the scope argument
 * is not read.
 */
package com.misaren.weather.data.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import app.result.Resource

@Suppress("UNUSED_PARAMETER")
internal suspend fun FlowCollector<Resource<Boolean>>.patchUserInfoSuccess(
    scope: CoroutineScope,
    data: Boolean,
){
    emit(Resource.Success(data))
}
