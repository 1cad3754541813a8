/*
 * Calls getCityWeather on a new API client with the query map, and emits the outcome to the
 * collector as Success or Error.
 */
package com.misaren.weather.data.repository

import apiclient.ApiClientFactory
import apiclient.ErrorWrapper
import com.misaren.weather.data.bean.WeatherTodayBean
import app.result.Resource
import kotlinx.coroutines.flow.FlowCollector
import network2.doError
import network2.doSuccess

internal suspend fun FlowCollector<Resource<WeatherTodayBean>>.getTodayWeatherRequest(map: HashMap<String, String>) {
    // The failure handler works on the response handed back by the success handler
    ApiClientFactory().create().getCityWeather(map).let {
        it.doSuccess { bean ->
            emit(Resource.Success(bean))
        }
    }.let {
        // The message string is put into an Exception so that it goes through ErrorWrapper in the
        // same way as thrown errors.
        it.doError { msg ->
            emit(Resource.Error(ErrorWrapper.wrap(Exception(msg))))
        }
    }
}
