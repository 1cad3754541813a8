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
        // Each call builds a new client on whatever serverUrl gives at that moment.
        return ApiClient(serverUrl()).createService(ApiService::class.java)
    }

    companion object {
        /**
         * When set, it wins over the resource for every later call. Null falls back to the
         * resource. UploadQueue appends "files/" + key to it directly.
         */
        var baseUrl: String? = null

        /** The API server's URL that the setting names; the avatar upload goes to the same host. */
        fun serverUrl(): String = baseUrl ?: BaseApp.context.getString(R.string.api_base_url)
    }
}
