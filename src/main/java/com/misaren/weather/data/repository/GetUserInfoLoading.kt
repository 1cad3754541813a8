/*
 * Emits the loading state into a user-info flow without sending any request or carrying data.
 */
package com.misaren.weather.data.repository

import com.misaren.weather.data.bean.UserInfoBean
import kotlinx.coroutines.flow.FlowCollector
import app.result.Resource

internal suspend fun FlowCollector<Resource<UserInfoBean>>.getUserInfoLoading() {
    emit(Resource.Loading)
}
