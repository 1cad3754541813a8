package com.misaren.weather.data.repository

import com.misaren.weather.data.bean.WeatherTodayBean
import handler.handleFailure
import handler.handleSuccess
import kotlinx.coroutines.flow.FlowCollector
import network.ApiClientFactory
import state.Resource

/**
 * Only one of the two handlers emits, depending on the call result.
 */
internal suspend fun FlowCollector<Resource<ArrayList<WeatherTodayBean>>>.getWeekWeatherFlow(map: HashMap<String, String>) {
    val apiService = ApiClientFactory().apiService()
    apiService.getCityWeatherList(map)
        .handleSuccess { weekWeatherSuccess(it) }
        .handleFailure { weekWeatherFailure(it) }
}
