/*
 * Turns a possibly null failure message into an Exception, wraps it with ErrorWrapper and emits an
 * error state.
 */
package com.misaren.weather.data.repository

import com.misaren.weather.data.bean.WeatherTodayBean
import kotlinx.coroutines.flow.FlowCollector
import apiclient.ErrorWrapper
import app.result.Resource

internal suspend fun FlowCollector<Resource<ArrayList<WeatherTodayBean>>>.weekWeatherFailure(s: String?) {
    emit(Resource.Error(ErrorWrapper.wrap(Exception(s))))
}
