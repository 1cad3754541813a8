/*
 * Merges each successful page of poems from the repository flow into the view model's shared list,
 * then posts the result whatever its state, so observers also see loading and error states.
 */
package com.misaren.weather.ui.collection

import com.misaren.weather.data.bean.PoetryResult
import app.result.Resource
import kotlinx.coroutines.flow.FlowCollector

class CollectionListCollector(private val model: LikesViewModel) :
    FlowCollector<Resource<ArrayList<PoetryResult>>> {
    override suspend fun emit(value: Resource<ArrayList<PoetryResult>>) {
        handleListResult(value)
    }

    suspend fun handleListResult(it: Resource<ArrayList<PoetryResult>>) {
        when (it) {
            is Resource.Success -> {
                // The first page replaces the list, later pages append to it
                if (model.page == 1) {
                    model.poetryList.clear()
                }
                model.poetryList.addAll(it.data)
            }
            else -> {

            }
        }
        // Posted only after poetryList is updated, so an observer calling convertItems on a
        // success sees the new page.
        model._uiList.postValue(it)
    }
}
