/*
 * Passes each temporary-token Resource into SetPwdViewModel's _tempToken, which tempToken exposes
 * read-only.
 */
package com.misaren.weather.ui.login.pwd

import app.result.Resource
import kotlinx.coroutines.flow.FlowCollector

class TempTokenCollector(private val model: SetPwdViewModel) : FlowCollector<Resource<String>> {
    override suspend fun emit(value: Resource<String>) {
        model._tempToken.value = value
    }
}
