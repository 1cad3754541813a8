/*
 * Chainable result handlers: each runs its callback when a LoginResultBean has statusCode "200" or
 * a WeatherResponse has success set, then returns the receiver unchanged.
 */
package network

import com.misaren.weather.data.bean.LoginResultBean
import com.misaren.weather.network.data.WeatherResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

suspend fun LoginResultBean.doLoginError(onError: (suspend CoroutineScope.(String) -> Unit?)?): LoginResultBean {
    // coroutineScope returns only after any coroutines the callback launches in it have finished.
    coroutineScope {
        // Any statusCode other than "200", null included, counts as an error; a null msg reaches
        // onError as "".
        if (this@doLoginError.statusCode != "200") {
            onError?.invoke(this, msg ?: "")
        }
    }
    return this
}

suspend fun <T : Any> WeatherResponse<T>.doWeatherError(onError: (suspend CoroutineScope.(String) -> Unit?)?): WeatherResponse<T> {
    coroutineScope {
        if (!success) {
            onError?.invoke(this, message ?: "")
        }
    }
    return this
}

suspend fun LoginResultBean.doLoginSuccess(
    onSuccess: (suspend CoroutineScope.(LoginResultBean) -> Unit)?
): LoginResultBean {
    coroutineScope {
        if (this@doLoginSuccess.statusCode == "200") {
            onSuccess?.invoke(this, this@doLoginSuccess)
        }
    }
    return this
}

suspend fun <T : Any> WeatherResponse<T>.doWeatherSuccess(
    onSuccess: (suspend CoroutineScope.(T) -> Unit)?
): WeatherResponse<T> {
    coroutineScope {
        if (success) {
            // A successful response with a null result skips onSuccess.
            this@doWeatherSuccess.result?.let {
                onSuccess?.invoke(this, it)
            }
        }
    }
    return this
}
