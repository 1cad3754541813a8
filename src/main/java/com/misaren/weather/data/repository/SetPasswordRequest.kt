/*
 * Runs the set-password call: the map is turned into a JSON body and sent through a newly created
 * API client. The handled response then goes to this collector's success or failure emitters.
 */
package com.misaren.weather.data.repository

import handler.NetResponseHandler
import app.result.Resource
import kotlinx.coroutines.flow.FlowCollector
import network.JsonBodyFactory
import apiclient.ApiClientFactory

internal suspend fun FlowCollector<Resource<Boolean>>.setPasswordRequest(map: HashMap<String, Any?>) {
    val apiService = ApiClientFactory().create()
    val bodyJson = JsonBodyFactory.toJsonBody(map)
    val response = apiService.updatePassword(bodyJson)
    NetResponseHandler.onSuccess(response) {
        emitSetPasswordSuccess(it)
    }.onError {
        emitSetPasswordFailure(it)
    }
}
