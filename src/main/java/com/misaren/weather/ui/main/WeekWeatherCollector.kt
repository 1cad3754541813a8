/*
 * Passes each Resource from the weekly weather flow to the view model's LiveData through
 * postValue, which can be called off the main thread and keeps only the latest pending value.
 */
package com.misaren.weather.ui.main

import com.misaren.weather.data.bean.WeatherTodayBean
import app.result.Resource
import kotlinx.coroutines.flow.FlowCollector

class WeekWeatherCollector(private val model: MainViewModel) : FlowCollector<Resource<ArrayList<WeatherTodayBean>>> {
    override suspend fun emit(value: Resource<ArrayList<WeatherTodayBean>>) {
        postWeekWeather(value)
    }

    private suspend fun postWeekWeather(result: Resource<ArrayList<WeatherTodayBean>>) {
        model._uiWeekWeather.postValue(result)
    }
}
