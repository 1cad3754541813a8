/*
 * Holds the paged list of collected poems and starts the requests that load a page or cancel one
 * collection. Each request is launched through ui, and its flow is handed to a collector that
 * writes back into poetryList and the internal LiveData, which screens read through the read-only
 * views. The parameter maps read page, limit and curPoetryResult when the request starts, so these
 * must be set before calling getCollectionList or cancelCollection.
 */
package com.misaren.weather.ui.collection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.media.UserSession
import network2.ui
import com.misaren.weather.data.bean.PoetryResult
import com.misaren.weather.data.repository.MainRepository
import app.result.Resource
import items.PageItem

class LikesViewModel : ViewModel() {

    private val repository = MainRepository()

    var page = 1
    var limit = 10
    internal val poetryList = arrayListOf<PoetryResult>()

    fun convertItems(): ArrayList<PageItem<*>> {
        val items = arrayListOf<PageItem<*>>()
        // Only the page just loaded: the page view itself appends the pages after the first.
        poetryList.drop((page - 1) * limit).forEach {
            items.add(LikesItem(it))
        }
        return items
    }

    var pos = 0
    var curPoetryResult: PoetryResult? = null

    private fun listParams(): HashMap<String, String> {
        val map = hashMapOf<String, String>()
        map["token"] = UserSession.token()
        map["curPage"] = page.toString()
        map["perPage"] = limit.toString()
        return map
    }

    internal val _uiList = MutableLiveData<Resource<ArrayList<PoetryResult>>>()
    val uiList: LiveData<Resource<ArrayList<PoetryResult>>> get() = _uiList

    internal val _uiCancelCollection = MutableLiveData<Resource<Boolean>>()
    val uiCancelCollection: LiveData<Resource<Boolean>> get() = _uiCancelCollection

    fun getCollectionList() {
        ui {
            val flow = repository.getCollectionList(listParams())
            flow.collect(CollectionListCollector(this@LikesViewModel))
        }
    }

    private fun deleteParams(): HashMap<String, Any?> {
        val map = hashMapOf<String, Any?>()
        map["token"] = UserSession.token()
        // If curPoetryResult is null, the map carries a null key value.
        map["poetryKey"] = curPoetryResult?._key
        return map
    }

    fun cancelCollection() {
        ui {
            val flow = repository.cancelCollection(deleteParams())
            flow.collect(CancelCollectionCollector(this@LikesViewModel))
        }
    }

}
