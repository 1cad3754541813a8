package com.misaren.weather.data.repository

import com.misaren.weather.data.bean.RegisterBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import app.result.Resource

/**
 * Emits the registered account as Success, as it came.
 */
@Suppress("UNUSED_PARAMETER")
internal suspend fun FlowCollector<Resource<RegisterBean>>.registerSuccess(
    scope: CoroutineScope,
    data: RegisterBean,
){
    emit(Resource.Success(data))
}
