/*
 * Forwards every Resource emitted by the cancel-collection flow to the view model's cancel
 * LiveData.
 */
package com.misaren.weather.ui.peotry

import app.result.Resource
import kotlinx.coroutines.flow.FlowCollector

class CancelCollectionCollector(private val viewModel: PeotryDetailViewModel): FlowCollector<Resource<Boolean>> {
    private suspend fun postCancelResult(value: Resource<Boolean>) {
        // postValue accepts calls from any thread.
        viewModel._uiCancelCollection.postValue(value)
    }

    override suspend fun emit(value: Resource<Boolean>) {
        postCancelResult(value)
    }
}
