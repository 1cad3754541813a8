/*
 * Forwards every Resource emitted by the collect flow into the view model's collect LiveData,
 * which the screen reads as uiCollect.
 */
package com.misaren.weather.ui.peotry

import app.result.Resource
import kotlinx.coroutines.flow.FlowCollector

class CollectCollector(private val viewModel: PeotryDetailViewModel): FlowCollector<Resource<Boolean>> {
    private suspend fun postCollectResult(value: Resource<Boolean>) {
        viewModel._uiCollect.postValue(value)
    }

    override suspend fun emit(value: Resource<Boolean>) {
        postCollectResult(value)
    }
}
