/*
 * Emits a failure state into a user-info flow, after passing the caught throwable through
 * ErrorWrapper.
 */
package com.misaren.weather.data.repository

import com.misaren.weather.data.bean.UserInfoBean
import kotlinx.coroutines.flow.FlowCollector
import apiclient.ErrorWrapper
import app.result.Resource

internal suspend fun FlowCollector<Resource<UserInfoBean>>.getUserInfoError(e: Throwable) {
    emit(Resource.Error(ErrorWrapper.wrap(e)))
}
