/*
 * Posts each cancel-collection result from the flow into the view model's LiveData; postValue can
 * be called from any thread.
 */
package com.misaren.weather.ui.collection

import app.result.Resource
import kotlinx.coroutines.flow.FlowCollector

class CancelCollectionCollector(private val model: LikesViewModel) :
    FlowCollector<Resource<Boolean>> {
    override suspend fun emit(value: Resource<Boolean>) {
        handleCancelResult(value)
    }

    suspend fun handleCancelResult(it: Resource<Boolean>) {
        model._uiCancelCollection.postValue(it)
    }
}
