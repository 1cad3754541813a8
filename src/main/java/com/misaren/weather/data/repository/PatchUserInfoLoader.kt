package com.misaren.weather.data.repository

import apiclient.ApiClientFactory
import kotlinx.coroutines.flow.FlowCollector
import network.JsonBodyFactory
import app.result.Resource
import network2.doError
import network2.doSuccessNoResult

// Sends the params as a JSON body and emits the outcome through the success/error handlers.
internal suspend fun FlowCollector<Resource<Boolean>>.patchUserInfoLoader(
    params: HashMap<String, Any?>
){
    // The map is serialized to a JSON body, so its values must be JSON-serializable.
    ApiClientFactory()
        .create()
        .updateAccount(JsonBodyFactory.toJsonBody(params))
        .doSuccessNoResult(this::patchUserInfoSuccess)
        .doError(this::patchUserInfoError)
}
