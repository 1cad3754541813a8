/*
 * Holds the poetry being shown and runs collect and cancel-collection requests against the
 * repository. Both requests send the same token-and-key parameters, and each flow's results pass
 * through its own collector into an internal MutableLiveData that observers see read-only.
 */
package com.misaren.weather.ui.peotry

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.media.UserSession
import network2.ui
import com.misaren.weather.data.bean.PoetryResult
import com.misaren.weather.data.repository.MainRepository
import app.result.Resource

class PeotryDetailViewModel : ViewModel() {
    var poetryResult: PoetryResult? = null
    private val repository = MainRepository()

    /**
     * These are internal rather than private so the collector classes can post to them.
     */
    internal val _uiCancelCollection = MutableLiveData<Resource<Boolean>>()
    internal val _uiCollect = MutableLiveData<Resource<Boolean>>()

    val uiCancelCollection: LiveData<Resource<Boolean>>
        get() = _uiCancelCollection

    val uiCollect: LiveData<Resource<Boolean>>
        get() = _uiCollect

    private fun poetryParams(): HashMap<String, Any?> {
        val params: HashMap<String, Any?> = HashMap()
        params["token"] = UserSession.token()
        // With no poetryResult set, poetryKey is sent as null.
        params["poetryKey"] = poetryResult?._key
        return params
    }

    fun cancelCollection() {
        ui {
            repository.cancelCollection(poetryParams()).collect(CancelCollectionCollector(this@PeotryDetailViewModel))
        }
    }

    fun collect() {
        ui {
            repository.collect(poetryParams()).collect(CollectCollector(this@PeotryDetailViewModel))
        }
    }
}
