package com.misaren.weather.data.repository

import client.ApiClientFactory
import client.ErrorWrapper
import com.misaren.weather.data.bean.WeatherTodayBean
import data.Resource
import kotlinx.coroutines.flow.FlowCollector
import network.NetResponseHandler

/**
 * Emits a Success with today's weather bean, or an Error carrying the failure message, for the
 * given request map.
 */
internal suspend fun FlowCollector<Resource<WeatherTodayBean>>.getTodayWeatherRequest(map: HashMap<String, String>) {
    // The failure handler works on the response handed back by the success handler
    ApiClientFactory().createApi().getCityWeather(map).let {
        NetResponseHandler.onSuccess(it) { bean ->
            emit(Resource.Success(bean))
        }
    }.let {
        // The failure text becomes an Exception so it goes through the same wrapper as thrown
        // errors.
        NetResponseHandler.onFailure(it) { msg ->
            emit(Resource.Error(ErrorWrapper.wrapMessage(Exception(msg))))
        }
    }
}
