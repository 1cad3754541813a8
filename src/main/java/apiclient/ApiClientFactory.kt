package apiclient

import app.network.ApiClient
import com.misaren.base.BaseApp
import com.misaren.weather.R
import network.ApiService

/**
 * Builds the API service on the base-URL setting: the string resource api_base_url, unless
 * baseUrl is set at run time.
 */
class ApiClientFactory {
    fun create(): ApiService {
        val url = baseUrl ?: BaseApp.context.getString(R.string.api_base_url)
        return ApiClient(url).createService(ApiService::class.java)
    }

    companion object {
        var baseUrl: String? = null
    }
}
