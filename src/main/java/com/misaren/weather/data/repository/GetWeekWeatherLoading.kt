/*
 * Emits the loading state into the week-weather flow without sending any request.
 */
package com.misaren.weather.data.repository

import com.misaren.weather.data.bean.WeatherTodayBean
import kotlinx.coroutines.flow.FlowCollector
import app.result.Resource

internal suspend fun FlowCollector<Resource<ArrayList<WeatherTodayBean>>>.getWeekWeatherLoading() {
    emit(Resource.Loading)
}
