/*
 * Wraps each remote call in a cold flow that reports progress as Resource values: Loading first,
 * then Success carrying a payload or Error. Every method uses the same pipeline. It builds a
 * service from ApiClientFactory, turns the map into a JSON body with JsonBodyFactory for some
 * calls, calls one endpoint and emits from the success and error callbacks on the response.
 * onStart and the request run on Dispatchers.IO, while catch sits downstream of flowOn and turns
 * any exception from that work into an Error. Nothing is kept between calls, and each collection
 * sends a fresh request.
 */
package com.misaren.weather.data.repository

import apiclient.ApiClientFactory
import apiclient.ErrorWrapper
import com.misaren.weather.data.bean.LoginResultBean
import com.misaren.weather.data.bean.PoetryResult
import com.misaren.weather.data.bean.RegisterBean
import com.misaren.weather.data.bean.SendCodeResult
import com.misaren.weather.data.bean.UserInfoBean
import com.misaren.weather.data.bean.WeatherTodayBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import network.JsonBodyFactory
import network.doLoginError
import network.doLoginSuccess
import network2.doError
import network2.doSuccess
import app.result.Resource

/**
 * Holds no fields, so instances are interchangeable and every call builds its own service.
 */
class MainRepository {

    /**
     * Calling this sends nothing. The request runs each time the returned flow is collected, so
     * collecting it twice logs in twice.
     */
    suspend fun loginByPwd(map: HashMap<String, String>) = flow {
        // Creating the service inside the flow body means it is built on the IO dispatcher, once
        // per collection.
        val apiService = ApiClientFactory().create()
        val response = apiService.getAccount(map)
        // The two login methods use doLoginSuccess and doLoginError from the network package,
        // while every other method uses doSuccess and doError from network2.
        response.doLoginSuccess {
            emit(Resource.Success(it))
        }
        // The callback value is wrapped in an Exception before ErrorWrapper.wrap, so this path and
        // the catch path both hand wrap a throwable.
        response.doLoginError {
            emit(Resource.Error(ErrorWrapper.wrap(Exception(it))))
        }
    }.onStart {
        emit(Resource.Loading)
    }.flowOn(Dispatchers.IO).catch {
        emit(Resource.Error(ErrorWrapper.wrap(it)))
    }

    /**
     * Same pipeline and login callbacks as loginByPwd, with the map passed straight to the
     * service.
     */
    suspend fun loginByCode(map: HashMap<String, String>) = flow {
        val apiService = ApiClientFactory().create()
        val response = apiService.getShiCi(map)
        response.doLoginSuccess {
            emit(Resource.Success(it))
        }
        response.doLoginError {
            emit(Resource.Error(ErrorWrapper.wrap(Exception(it))))
        }
    }.onStart {
        emit(Resource.Loading)
    }.flowOn(Dispatchers.IO).catch {
        emit(Resource.Error(ErrorWrapper.wrap(it)))
    }

    /**
     * Values are typed Any? because the map is serialised to a JSON body rather than sent as
     * string pairs.
     */
    suspend fun sendVerifyCode(map: HashMap<String, Any?>) = flow {
        val apiService = ApiClientFactory().create()
        // The body is built inside the flow, so an exception while building it arrives as an Error
        // from catch instead of being thrown to the caller.
        val body = JsonBodyFactory.toJsonBody(map)
        val response = apiService.sendVerifyCode(body)
        response.doSuccess {
            emit(Resource.Success(it))
        }
        response.doError {
            emit(Resource.Error(ErrorWrapper.wrap(Exception(it))))
        }
    }.onStart {
        emit(Resource.Loading)
    }.flowOn(Dispatchers.IO).catch {
        emit(Resource.Error(ErrorWrapper.wrap(it)))
    }

    /**
     * Same JSON body path as sendVerifyCode, emitting whatever payload the register endpoint's
     * success callback passes.
     */
    suspend fun register(map: HashMap<String, Any?>) = flow {
        val apiService = ApiClientFactory().create()
        val body = JsonBodyFactory.toJsonBody(map)
        val response = apiService.register(body)
        response.doSuccess {
            emit(Resource.Success(it))
        }
        response.doError {
            emit(Resource.Error(ErrorWrapper.wrap(Exception(it))))
        }
    }.onStart {
        emit(Resource.Loading)
    }.flowOn(Dispatchers.IO).catch {
        emit(Resource.Error(ErrorWrapper.wrap(it)))
    }

    /**
     * From here on the network2 callbacks are used, as in the verify-code and register calls.
     */
    suspend fun getWeekWeather(map: HashMap<String, String>) = flow {
        val apiService = ApiClientFactory().create()
        // The map is handed to the service as is, without the JSON body conversion used by the
        // register, profile and collection calls.
        val response = apiService.getCityWeatherList(map)
        response.doSuccess {
            emit(Resource.Success(it))
        }
        response.doError {
            emit(Resource.Error(ErrorWrapper.wrap(Exception(it))))
        }
    }.onStart {
        emit(Resource.Loading)
    }.flowOn(Dispatchers.IO).catch {
        emit(Resource.Error(ErrorWrapper.wrap(it)))
    }

    /**
     * Same shape as getWeekWeather; the two flows are independent, so showing both week and today
     * data makes two requests.
     */
    suspend fun getTodayWeather(map: HashMap<String, String>) = flow {
        val apiService = ApiClientFactory().create()
        val response = apiService.getCityWeather(map)
        response.doSuccess {
            emit(Resource.Success(it))
        }
        response.doError {
            emit(Resource.Error(ErrorWrapper.wrap(Exception(it))))
        }
    }.onStart {
        emit(Resource.Loading)
    }.flowOn(Dispatchers.IO).catch {
        emit(Resource.Error(ErrorWrapper.wrap(it)))
    }

    /**
     * Map passed as is; the payload from the success callback is emitted unchanged.
     */
    suspend fun getTempToken(map: HashMap<String, String>) = flow {
        val apiService = ApiClientFactory().create()
        val response = apiService.getTempToken(map)
        response.doSuccess {
            emit(Resource.Success(it))
        }
        response.doError {
            emit(Resource.Error(ErrorWrapper.wrap(Exception(it))))
        }
    }.onStart {
        emit(Resource.Loading)
    }.flowOn(Dispatchers.IO).catch {
        emit(Resource.Error(ErrorWrapper.wrap(it)))
    }

    /**
     * Map passed as is to getPoetry, with the payload emitted unchanged.
     */
    suspend fun getPoetry(map: HashMap<String, String>) = flow {
        val apiService = ApiClientFactory().create()
        val response = apiService.getPoetry(map)
        response.doSuccess {
            emit(Resource.Success(it))
        }
        response.doError {
            emit(Resource.Error(ErrorWrapper.wrap(Exception(it))))
        }
    }.onStart {
        emit(Resource.Loading)
    }.flowOn(Dispatchers.IO).catch {
        emit(Resource.Error(ErrorWrapper.wrap(it)))
    }

    /**
     * Sends a JSON body but emits Success(true) rather than the response payload, so collectors
     * learn only that the update succeeded.
     */
    suspend fun patchUserInfo(map: HashMap<String, Any?>) = flow {
        val apiService = ApiClientFactory().create()
        val body = JsonBodyFactory.toJsonBody(map)
        val response = apiService.updateAccount(body)
        response.doSuccess {
            // true is emitted whatever value doSuccess passes in; setPassword and logOff do the
            // same.
            emit(Resource.Success(true))
        }
        response.doError {
            emit(Resource.Error(ErrorWrapper.wrap(Exception(it))))
        }
    }.onStart {
        emit(Resource.Loading)
    }.flowOn(Dispatchers.IO).catch {
        emit(Resource.Error(ErrorWrapper.wrap(it)))
    }

    /**
     * Map sent as is; unlike patchUserInfo, the fetched payload itself is emitted.
     */
    suspend fun getUserInfo(map: HashMap<String, String>) = flow {
        val apiService = ApiClientFactory().create()
        val response = apiService.getUserInfo(map)
        response.doSuccess {
            emit(Resource.Success(it))
        }
        response.doError {
            emit(Resource.Error(ErrorWrapper.wrap(Exception(it))))
        }
    }.onStart {
        emit(Resource.Loading)
    }.flowOn(Dispatchers.IO).catch {
        emit(Resource.Error(ErrorWrapper.wrap(it)))
    }

    /**
     * Follows patchUserInfo: JSON body to updatePassword and Success(true) on success.
     */
    suspend fun setPassword(map: HashMap<String, Any?>) = flow {
        val apiService = ApiClientFactory().create()
        val body = JsonBodyFactory.toJsonBody(map)
        val response = apiService.updatePassword(body)
        response.doSuccess {
            emit(Resource.Success(true))
        }
        response.doError {
            emit(Resource.Error(ErrorWrapper.wrap(Exception(it))))
        }
    }.onStart {
        emit(Resource.Loading)
    }.flowOn(Dispatchers.IO).catch {
        emit(Resource.Error(ErrorWrapper.wrap(it)))
    }

    /**
     * Map passed as is to getQiniuUpToken, emitting the returned payload.
     */
    suspend fun getQiNiuUpToken(map: HashMap<String, String>) = flow {
        val apiService = ApiClientFactory().create()
        val response = apiService.getQiniuUpToken(map)
        response.doSuccess {
            emit(Resource.Success(it))
        }
        response.doError {
            emit(Resource.Error(ErrorWrapper.wrap(Exception(it))))
        }
    }.onStart {
        emit(Resource.Loading)
    }.flowOn(Dispatchers.IO).catch {
        emit(Resource.Error(ErrorWrapper.wrap(it)))
    }

    /**
     * Map passed as is to getPoetryCollection; the list payload is emitted unchanged.
     */
    suspend fun getCollectionList(map: HashMap<String, String>) = flow {
        val apiService = ApiClientFactory().create()
        val response = apiService.getPoetryCollection(map)
        response.doSuccess {
            emit(Resource.Success(it))
        }
        response.doError {
            emit(Resource.Error(ErrorWrapper.wrap(Exception(it))))
        }
    }.onStart {
        emit(Resource.Loading)
    }.flowOn(Dispatchers.IO).catch {
        emit(Resource.Error(ErrorWrapper.wrap(it)))
    }

    /**
     * JSON body to deletePoetryCollection; unlike the Boolean-only calls, the response payload is
     * emitted.
     */
    suspend fun cancelCollection(map: HashMap<String, Any?>) = flow {
        val apiService = ApiClientFactory().create()
        val body = JsonBodyFactory.toJsonBody(map)
        val response = apiService.deletePoetryCollection(body)
        response.doSuccess {
            emit(Resource.Success(it))
        }
        response.doError {
            emit(Resource.Error(ErrorWrapper.wrap(Exception(it))))
        }
    }.onStart {
        emit(Resource.Loading)
    }.flowOn(Dispatchers.IO).catch {
        emit(Resource.Error(ErrorWrapper.wrap(it)))
    }

    /**
     * Mirrors cancelCollection, sending the JSON body to collectPoetry and emitting its payload.
     */
    suspend fun collect(map: HashMap<String, Any?>) = flow {
        val apiService = ApiClientFactory().create()
        val body = JsonBodyFactory.toJsonBody(map)
        val response = apiService.collectPoetry(body)
        response.doSuccess {
            emit(Resource.Success(it))
        }
        response.doError {
            emit(Resource.Error(ErrorWrapper.wrap(Exception(it))))
        }
    }.onStart {
        emit(Resource.Loading)
    }.flowOn(Dispatchers.IO).catch {
        emit(Resource.Error(ErrorWrapper.wrap(it)))
    }

    /**
     * Like patchUserInfo, a JSON body goes to deleteAccount and only true is reported on success.
     */
    suspend fun logOff(map: HashMap<String, Any?>) = flow {
        val apiService = ApiClientFactory().create()
        val body = JsonBodyFactory.toJsonBody(map)
        val response = apiService.deleteAccount(body)
        response.doSuccess {
            emit(Resource.Success(true))
        }
        response.doError {
            emit(Resource.Error(ErrorWrapper.wrap(Exception(it))))
        }
    }.onStart {
        emit(Resource.Loading)
    }.flowOn(Dispatchers.IO).catch {
        emit(Resource.Error(ErrorWrapper.wrap(it)))
    }

}
