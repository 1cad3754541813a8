/*
 * Emits the loading state into a flow of Boolean Resource results.
 */
package com.misaren.weather.data.repository

import kotlinx.coroutines.flow.FlowCollector
import app.result.Resource

suspend fun FlowCollector<Resource<Boolean>>.collectLoading() {
    this.emit(Resource.Loading)
}
