/*
 * Emits the given user-info bean unchanged to the collector as Resource.Success.
 */
package com.misaren.weather.data.repository

import com.misaren.weather.data.bean.UserInfoBean
import app.result.Resource
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<UserInfoBean>>.getUserInfoSuccess(bean: UserInfoBean) {
    emit(Resource.Success(bean))
}
