/*
 * Converts any Throwable into a wrapped Resource.Error for a Boolean-result flow collector.
 */
package com.misaren.weather.data.repository

import apiclient.ErrorWrapper
import kotlinx.coroutines.flow.FlowCollector
import app.result.Resource

internal suspend fun FlowCollector<Resource<Boolean>>.patchUserInfoCatch(e: Throwable){
    emit(Resource.Error(ErrorWrapper.wrap(e)))
}
