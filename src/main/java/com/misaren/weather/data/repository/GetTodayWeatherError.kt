package com.misaren.weather.data.repository

import client.ErrorWrapper
import com.misaren.weather.data.bean.WeatherTodayBean
import data.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Converts a thrown error into an Error emission so collectors receive it as a value, not an
 * exception.
 */
internal suspend fun FlowCollector<Resource<WeatherTodayBean>>.getTodayWeatherError(e: Throwable) {
    emit(Resource.Error(ErrorWrapper.wrap(e)))
}
