/*
 * Wraps a failure message in an Exception, then in ErrorWrapper, and emits it as a user-info
 * Resource.Error.
 */
package com.misaren.weather.data.repository

import apiclient.ErrorWrapper
import com.misaren.weather.data.bean.UserInfoBean
import app.result.Resource
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<UserInfoBean>>.getUserInfoFailure(s: String) {
    emit(Resource.Error(ErrorWrapper.wrap(Exception(s))))
}
