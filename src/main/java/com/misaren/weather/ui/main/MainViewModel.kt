/*
 * Holds the main screen's weather and poetry state for the UI. Each query method builds a
 * parameter map from city or poetryKey and collects the repository's flow with a collector that
 * posts every emitted Resource into the matching MutableLiveData, which the UI reads through the
 * read-only getters. Call getCity before the weather queries and updatePoetryKey before
 * queryPoetry, because the queries read those fields when they run. initPoem fills poemList with
 * fallback poems from a bundled JSON asset.
 */
package com.misaren.weather.ui.main

import android.content.Context
import android.location.Address
import android.location.Location
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.media.UserSession
import util.getSystemLocationAddress
import network2.ui
import com.google.gson.Gson
import com.misaren.weather.R
import com.misaren.weather.data.bean.PoetryResult
import com.misaren.weather.data.bean.WeatherTodayBean
import com.misaren.weather.data.repository.MainRepository
import app.result.Resource
import java.io.BufferedReader
import java.io.InputStreamReader

class MainViewModel : ViewModel() {
    private val mainRepository = MainRepository()

    /**
     * These are internal rather than private so the collector classes in this package can post to
     * them.
     */
    internal val _uiTodayWeather = MutableLiveData<Resource<WeatherTodayBean>>()
    internal val _uiWeekWeather = MutableLiveData<Resource<ArrayList<WeatherTodayBean>>>()
    internal val _uiPoemsState = MutableLiveData<Resource<ArrayList<PoetryResult>>>()

    val uiTodayWeather: LiveData<Resource<WeatherTodayBean>>
        get() = _uiTodayWeather

    val uiWeekWeather: LiveData<Resource<ArrayList<WeatherTodayBean>>>
        get() = _uiWeekWeather

    val uiPoemsState: LiveData<Resource<ArrayList<PoetryResult>>>
        get() = _uiPoemsState

    var pagePosition = 0
    /**
     * city starts at a fixed value and is sent to both weather queries until getCity replaces it.
     */
    var city = "常州"
    var myLocation: Location? = null
    var poetryKey = ""
    var todayWeather: WeatherTodayBean? = null
    val poemList = ArrayList<PoetryResult>()

    // Resolves the city from the current location, falling back to the default city, and stores it.
    fun getCity(context: Context) {
        city = myLocation?.getSystemLocationAddress()?.locality
            ?: context.getString(R.string.default_city)
        UserSession.saveCity(city)
    }

    /**
     * Clearing first means repeated calls replace the list instead of adding duplicates.
     */
    fun initPoem(context: Context) {
        poemList.clear()
        poemList.addAll(createDefaultPoems(context))
    }

    /**
     * forEachLine drops line breaks, which does not change the parsed result because JSON newlines
     * only separate tokens; a missing asset makes open throw.
     */
    private fun createDefaultPoems(context: Context): ArrayList<PoetryResult> {
        val assetManager = context.assets
        var systemJson: String?
        assetManager.open("poem.json").use {
            val stringBuffer = StringBuffer()
            BufferedReader(InputStreamReader(it, "utf-8")).use { bufferedReader ->
                bufferedReader.forEachLine { data ->
                    stringBuffer.append(data)
                }
            }
            systemJson = stringBuffer.toString()
        }
        // The TypeToken keeps the element type, so Gson builds PoetryResult objects rather than
        // generic maps.
        val type = PoemListType().type
        return Gson().fromJson(systemJson, type)
    }

    fun getWeatherToday() {
        ui {
            mainRepository.getTodayWeather(getWeatherTodayParams()).collect(TodayWeatherCollector(this@MainViewModel))
        }
    }

    fun getWeatherWeek() {
        ui {
            mainRepository.getWeekWeather(getWeatherWeekParams()).collect(WeekWeatherCollector(this@MainViewModel))
        }
    }

    fun queryPoetry() {
        ui {
            mainRepository.getPoetry(getPoetryParams()).collect(PoetryCollector(this@MainViewModel))
        }
    }

    private fun getWeatherTodayParams(): HashMap<String, String> {
        return HashMap<String, String>().apply {
            put("city", city)
        }
    }

    private fun getWeatherWeekParams(): HashMap<String, String> {
        return HashMap<String, String>().apply {
            put("city", city)
            put("type", "week")
        }
    }

    private fun getPoetryParams(): HashMap<String, String> {
        return HashMap<String, String>().apply {
            put("keyWord", poetryKey)
        }
    }

    /**
     * Joins type, fengli, fengxiang, city and tip with no separator. When todayWeather is null the
     * key keeps its previous value, which is empty at first, and queryPoetry sends that.
     */
    fun updatePoetryKey() {
        todayWeather?.let {
            poetryKey = "${it.type}${it.fengli}${it.fengxiang}${city}${it.tip}"
            Log.e("MainViewModel", "poetryKey=${poetryKey}")
        }
    }
}
