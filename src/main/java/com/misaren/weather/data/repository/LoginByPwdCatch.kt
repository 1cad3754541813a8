/*
 * Turns any Throwable into a Resource.Error for a login-result collector, wrapped through
 * ErrorWrapper.
 */
package com.misaren.weather.data.repository

import apiclient.ErrorWrapper
import com.misaren.weather.data.bean.LoginResultBean
import kotlinx.coroutines.flow.FlowCollector
import app.result.Resource

internal suspend fun FlowCollector<Resource<LoginResultBean>>.loginByPwdCatch(e: Throwable){
    emit(Resource.Error(ErrorWrapper.wrap(e)))
}
