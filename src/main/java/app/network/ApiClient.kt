/*
 * Builds one Retrofit instance for a base URL on an OkHttp client with two interceptors that run
 * in the order they are added. The header interceptor stamps the stored token and locale onto each
 * request. The logging interceptor then sees that rewritten request and its response. Services
 * from createService share this client and its Gson conversion.
 */
package app.network

import com.misaren.base.extension.bodyToString
import com.misaren.base.extension.supportedLocales
import log.Logger
import com.orhanobut.hawk.Hawk
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

open class ApiClient(baseUrl: String) {

    private val retrofit: Retrofit
    private val clientBuilder: OkHttpClient.Builder

    init {
        clientBuilder = OkHttpClient.Builder()
        // Added before logging, so the logging interceptor receives requests already carrying the
        // token and locale headers; swapping these lines would log requests without them.
        clientBuilder.addInterceptor(createHeaderInterceptor())
        clientBuilder.addInterceptor(createLoggingInterceptor())

        // Connect and read each wait up to 60 seconds before the call fails.
        clientBuilder.connectTimeout(60, TimeUnit.SECONDS)
        clientBuilder.readTimeout(60, TimeUnit.SECONDS)

        val client = clientBuilder.build()

        retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * Returns a Retrofit proxy for the interface, backed by the client built in init.
     */
    fun <S> createService(serviceClass: Class<S>): S {
        return retrofit.create(serviceClass)
    }

    private fun createLoggingInterceptor(): Interceptor {
        return LoggingInterceptor()
    }

    private fun createHeaderInterceptor(): Interceptor {
        return HeaderInterceptor()
    }

    private class LoggingInterceptor : Interceptor {

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()

            val response = chain.proceed(request)
            // peekBody copies up to 25 MiB (26,214,400 bytes) without consuming the real body, so
            // the caller can still read the returned response.
            val responseBody = response.peekBody((1024 * 1024 * 25).toLong())

            // The session token is masked so it does not end up in the log.
            val headers = request.headers.newBuilder()
                .apply { if (get("token") != null) set("token", "***") }
                .build()
            val method = chain.request().method
            val url = request.url

            val params = bodyToString(request.body)
            val responseBodyStr = responseBody.string()

            Logger.log( "Method: $method\nHeader: $headers"
                        + "Url:    $url\nParams:    $params"
                        + "\nresponseBody：$responseBodyStr")

            return response
        }
    }

    private class HeaderInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            var request = chain.request()
            // Token and language are read from Hawk on every request, so a newly stored token
            // applies to the next call without rebuilding the client.
            val token: String =  Hawk.get("token", "")
            val locale: Locale = Hawk.get("language" , Locale.getDefault())
            // The header is "en" when the stored locale is in supportedLocales() and "zh-CN" for
            // any other locale.
            val lang = if (locale in supportedLocales()) {
                "en"
            } else "zh-CN"

            val builder: Request.Builder = request.newBuilder()
                .addHeader("token", token)
                .addHeader("locale", lang)
                .method(request.method, request.body)
            request = builder.build()

            if (request.method == "GET") {
                val url = request.url.newBuilder().build()
                request = request.newBuilder()
                    .url(url)
                    .method(request.method, request.body)
                    .build()
            }
            return chain.proceed(request)
        }
    }


}
