/*
 * Passes each Resource from today's weather flow to the view model's LiveData with postValue, so
 * quick successive values may reach observers only as the latest.
 */
package com.misaren.weather.ui.main

import com.misaren.weather.data.bean.WeatherTodayBean
import app.result.Resource
import kotlinx.coroutines.flow.FlowCollector

class TodayWeatherCollector(private val model: MainViewModel) : FlowCollector<Resource<WeatherTodayBean>> {
    override suspend fun emit(value: Resource<WeatherTodayBean>) {
        postTodayWeather(value)
    }

    private suspend fun postTodayWeather(result: Resource<WeatherTodayBean>) {
        model._uiTodayWeather.postValue(result)
    }
}
