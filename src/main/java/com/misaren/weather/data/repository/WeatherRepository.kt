/*
 * Turns weather API calls into cold flows of Resource states. Each collection builds a new
 * ApiClient, emits Loading first, then Success or Error from the result callbacks. The work runs
 * on the IO dispatcher, and the catch after flowOn turns any thrown exception into an Error.
 */
package com.misaren.weather.data.repository

import client.ApiClient
import apiclient.ErrorWrapper
import com.misaren.weather.data.bean.WeatherTodayBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import network.doWeatherError
import network.doWeatherSuccess
import app.result.Resource
import java.util.ArrayList
import java.util.HashMap

class WeatherRepository {

    // 获取今日天气
    suspend fun getWeatherToday(
        map: HashMap<String, String>
    ): Flow<Resource<WeatherTodayBean>> = flow {
        // 创建 WeatherApi 实例
        val weatherApi = ApiClient().weatherApi()
        // The error value is wrapped in an Exception so that ErrorWrapper.wrap gets a Throwable,
        // the same type the catch below passes it.
        weatherApi.getWeather(map)
            .doWeatherSuccess { data -> emit(Resource.Success(data)) }
            .doWeatherError { error -> emit(Resource.Error(ErrorWrapper.wrap(Exception(error)))) }
    }
        .onStart { emit(Resource.Loading) }
        .flowOn(Dispatchers.IO)
        .catch { e -> emit(Resource.Error(ErrorWrapper.wrap(e))) }

    // 获取本周天气
    suspend fun getWeatherWeek(
        map: HashMap<String, String>
    ): Flow<Resource<ArrayList<WeatherTodayBean>?>> = flow {
        // 创建 WeatherApi 实例
        val weatherApi = ApiClient().weatherApi()
        // The pipeline matches getWeatherToday, but the success payload is a nullable list, so
        // Success may carry null.
        weatherApi.getWeatherList(map)
            .doWeatherSuccess { data -> emit(Resource.Success(data)) }
            .doWeatherError { error -> emit(Resource.Error(ErrorWrapper.wrap(Exception(error)))) }
    }
        .onStart { emit(Resource.Loading) }
        .flowOn(Dispatchers.IO)
        .catch { e -> emit(Resource.Error(ErrorWrapper.wrap(e))) }
}
