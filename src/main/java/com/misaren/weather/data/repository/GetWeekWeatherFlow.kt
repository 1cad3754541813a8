/*
 * Requests the city weather list through a new API service and routes the outcome to the
 * week-weather success or failure emitters.
 */
package com.misaren.weather.data.repository

import com.misaren.weather.data.bean.WeatherTodayBean
import network2.doError
import network2.doSuccess
import kotlinx.coroutines.flow.FlowCollector
import apiclient.ApiClientFactory
import app.result.Resource

internal suspend fun FlowCollector<Resource<ArrayList<WeatherTodayBean>>>.getWeekWeatherFlow(map: HashMap<String, String>) {
    // Built fresh on each call.
    val apiService = ApiClientFactory().create()
    apiService.getCityWeatherList(map)
        .doSuccess { weekWeatherSuccess(it) }
        .doError { weekWeatherFailure(it) }
}
