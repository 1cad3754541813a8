package com.misaren.weather.data.repository

import com.misaren.weather.data.bean.RegisterBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import resource.Resource

/**
 * Data may be null, and a null is still emitted as Success.
 */
@Suppress("UNUSED_PARAMETER")
internal suspend fun FlowCollector<Resource<RegisterBean>>.registerSuccess(
    scope: CoroutineScope,
    data: RegisterBean?,
){
    emit(Resource.Success(data))
}
