/*
 * Emits a failure into the week-weather flow from a thrown throwable, unlike weekWeatherFailure,
 * which takes a message.
 */
package com.misaren.weather.data.repository

import com.misaren.weather.data.bean.WeatherTodayBean
import kotlinx.coroutines.flow.FlowCollector
import apiclient.ErrorWrapper
import app.result.Resource

internal suspend fun FlowCollector<Resource<ArrayList<WeatherTodayBean>>>.getWeekWeatherError(e: Throwable) {
    emit(Resource.Error(ErrorWrapper.wrap(e)))
}
