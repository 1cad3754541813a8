/*
 * Emits a throwable, wrapped by ErrorWrapper.wrap, as an error Resource into the flow.
 */
package com.misaren.weather.data.repository

import apiclient.ErrorWrapper
import kotlinx.coroutines.flow.FlowCollector
import app.result.Resource

suspend fun FlowCollector<Resource<Boolean>>.collectError(e: Throwable) {
    this.emit(Resource.Error(ErrorWrapper.wrap(e)))
}
