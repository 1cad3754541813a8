/*
 * Tells collectors a set-password request is in progress by emitting Resource.Loading.
 */
package com.misaren.weather.data.repository

import app.result.Resource
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<Boolean>>.emitSetPasswordLoading(){
    emit(Resource.Loading)
}
