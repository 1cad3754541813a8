/*
 * Emits Resource.Loading into a collector of today-weather results, with no payload attached.
 */
package com.misaren.weather.data.repository

import com.misaren.weather.data.bean.WeatherTodayBean
import app.result.Resource
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<WeatherTodayBean>>.getTodayWeatherLoading() {
    emit(Resource.Loading)
}
