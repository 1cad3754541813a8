/*
 * Reports a today-weather failure by emitting Resource.Error, which holds the throwable after
 * ErrorWrapper has wrapped it.
 */
package com.misaren.weather.data.repository

import apiclient.ErrorWrapper
import com.misaren.weather.data.bean.WeatherTodayBean
import app.result.Resource
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<WeatherTodayBean>>.getTodayWeatherError(e: Throwable) {
    emit(Resource.Error(ErrorWrapper.wrap(e)))
}
