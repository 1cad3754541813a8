/*
 * Passes each set-password Resource into SetPwdViewModel's _setPwdUi, which setPwdUi exposes
 * read-only.
 */
package com.misaren.weather.ui.login.pwd

import app.result.Resource
import kotlinx.coroutines.flow.FlowCollector

class SetPasswordCollector(private val model: SetPwdViewModel) : FlowCollector<Resource<Boolean>> {
    override suspend fun emit(value: Resource<Boolean>) {
        model._setPwdUi.value = value
    }
}
