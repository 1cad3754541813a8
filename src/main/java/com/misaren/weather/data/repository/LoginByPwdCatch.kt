package com.misaren.weather.data.repository

import api.ErrorWrapper
import com.misaren.weather.data.bean.LoginResultBean
import kotlinx.coroutines.flow.FlowCollector
import resource.Resource

/**
 * Turns any throwable into an Error value instead of letting it escape.
 */
internal suspend fun FlowCollector<Resource<LoginResultBean>>.loginByPwdCatch(e: Throwable){
    emit(Resource.Error(ErrorWrapper.fromThrowable(e)))
}
