/*
 * Emits Resource.Loading, with no payload, into a collector of login-result resources.
 */
package com.misaren.weather.data.repository

import com.misaren.weather.data.bean.LoginResultBean
import kotlinx.coroutines.flow.FlowCollector
import app.result.Resource

internal suspend fun FlowCollector<Resource<LoginResultBean>>.loginByPwdLoading(){
    emit(Resource.Loading)
}
