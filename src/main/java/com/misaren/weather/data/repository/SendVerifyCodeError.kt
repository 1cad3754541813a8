package com.misaren.weather.data.repository

import apiclient.ErrorWrapper
import com.misaren.weather.data.bean.SendCodeResult
import kotlinx.coroutines.flow.FlowCollector
import app.result.Resource

/**
 * Takes any Throwable and passes it to wrap as it is, so nothing is rewrapped.
 */
suspend fun FlowCollector<Resource<SendCodeResult>>.sendVerifyCodeError(e: Throwable) = emit(Resource.Error(ErrorWrapper.wrap(e)))
