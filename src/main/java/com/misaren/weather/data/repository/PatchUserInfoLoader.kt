package com.misaren.weather.data.repository

import api.ApiClientFactory
import kotlinx.coroutines.flow.FlowCollector
import network.JsonBodyFactory
import resource.Resource
import response.doError
import response.doSuccess

// Sends the params as a JSON body and emits the outcome through the success/error handlers.
internal suspend fun FlowCollector<Resource<Boolean>>.patchUserInfoLoader(
    params: HashMap<String, Any>
){
    // The map is serialized to a JSON body, so its values must be JSON-serializable.
    ApiClientFactory()
        .apiService()
        .updateAccount(JsonBodyFactory.instance.toJsonBody(params))
        .doSuccess(success = this::patchUserInfoSuccess)
        .doError(error = this::patchUserInfoError)
}
