/*
 * Passes each Resource from the poetry flow to the view model's poem LiveData with postValue,
 * which works off the main thread but may deliver only the latest of several quick values.
 */
package com.misaren.weather.ui.main

import com.misaren.weather.data.bean.PoetryResult
import app.result.Resource
import kotlinx.coroutines.flow.FlowCollector

class PoetryCollector(private val model: MainViewModel) : FlowCollector<Resource<ArrayList<PoetryResult>>> {
    override suspend fun emit(value: Resource<ArrayList<PoetryResult>>) {
        postPoems(value)
    }

    private suspend fun postPoems(result: Resource<ArrayList<PoetryResult>>) {
        model._uiPoemsState.postValue(result)
    }
}
