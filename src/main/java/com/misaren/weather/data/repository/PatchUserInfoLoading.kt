/*
 * Emits Resource.Loading, carrying no data, into a Boolean-result flow collector.
 */
package com.misaren.weather.data.repository

import kotlinx.coroutines.flow.FlowCollector
import app.result.Resource

internal suspend fun FlowCollector<Resource<Boolean>>.patchUserInfoLoading(){
    emit(Resource.Loading)
}
