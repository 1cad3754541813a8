/*
 * Emits the fetched week-weather list as a success state; getWeekWeatherFlow calls this when the
 * request succeeds.
 */
package com.misaren.weather.data.repository

import com.misaren.weather.data.bean.WeatherTodayBean
import kotlinx.coroutines.flow.FlowCollector
import app.result.Resource

internal suspend fun FlowCollector<Resource<ArrayList<WeatherTodayBean>>>.weekWeatherSuccess(
    list: ArrayList<WeatherTodayBean>
) {
    emit(Resource.Success(list))
}
