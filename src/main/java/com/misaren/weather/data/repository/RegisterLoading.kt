/*
 * Emits Resource.Loading into a registration result collector, marking the request as started.
 */
package com.misaren.weather.data.repository

import com.misaren.weather.data.bean.RegisterBean
import kotlinx.coroutines.flow.FlowCollector
import app.result.Resource

suspend fun FlowCollector<Resource<RegisterBean>>.registerLoading() = emit(Resource.Loading)
