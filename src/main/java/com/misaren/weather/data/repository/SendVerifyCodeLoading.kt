/*
 * Emits Resource.Loading into a verify-code result collector, marking the send as in progress.
 */
package com.misaren.weather.data.repository

import com.misaren.weather.data.bean.SendCodeResult
import kotlinx.coroutines.flow.FlowCollector
import app.result.Resource

suspend fun FlowCollector<Resource<SendCodeResult>>.sendVerifyCodeLoading() = emit(Resource.Loading)
