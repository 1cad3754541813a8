/*
 * Declares the Retrofit endpoints of the account, weather and poetry backend as suspend functions;
 * POST, PATCH and DELETE calls take a prebuilt JSON RequestBody, such as one from JsonBodyFactory,
 * while GET calls pass a map whose entries become query parameters.
 */
package network

import com.misaren.base.network.data.HttpStatus
import com.misaren.base.network.data.NetResponse
import com.misaren.weather.data.bean.LoginResultBean
import com.misaren.weather.data.bean.PoetryResult
import com.misaren.weather.data.bean.RegisterBean
import com.misaren.weather.data.bean.SendCodeResult
import com.misaren.weather.data.bean.UserInfoBean
import com.misaren.weather.data.bean.WeatherTodayBean

import java.util.ArrayList
import java.util.HashMap

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface ApiService {
    @POST("home/account/verifyCodeShiCi")
    suspend fun sendVerifyCode(@Body requestBody: RequestBody): NetResponse<SendCodeResult>

    /**
     * getAccount and getShiCi return a bare LoginResultBean rather than a NetResponse, so callers
     * judge success by its statusCode, as doLoginError and doLoginSuccess do.
     */
    @GET("home/account")
    suspend fun getAccount(@QueryMap params: HashMap<String, String>): LoginResultBean

    @GET("home/account/shiCi")
    suspend fun getShiCi(@QueryMap params: HashMap<String, String>): LoginResultBean

    @POST("home/account")
    suspend fun register(@Body requestBody: RequestBody): NetResponse<RegisterBean>

    @PATCH("home/account")
    suspend fun updateAccount(@Body requestBody: RequestBody): NetResponse<HttpStatus>

    @GET("home/account/getTempToken")
    suspend fun getTempToken(@QueryMap params: HashMap<String, String>): NetResponse<String>

    @GET("home/upTokenQiniu/getQiNiuUpToken")
    suspend fun getQiniuUpToken(@QueryMap params: HashMap<String, String>): NetResponse<String>

    /**
     * This and getCityWeather hit the same path and differ only in the declared result type, so
     * the body must hold a list for this one and a single object for the other, or conversion
     * fails.
     */
    @GET("home/weather/cityWeather")
    suspend fun getCityWeatherList(@QueryMap params: HashMap<String, String>): NetResponse<ArrayList<WeatherTodayBean>>

    @GET("home/weather/cityWeather")
    suspend fun getCityWeather(@QueryMap params: HashMap<String, String>): NetResponse<WeatherTodayBean>

    @GET("home/weather/poetryCollection/list")
    suspend fun getPoetryCollection(@QueryMap params: HashMap<String, String>): NetResponse<ArrayList<PoetryResult>>

    @HTTP(method = "DELETE", path = "home/weather/poetryCollection", hasBody = true)
    suspend fun deletePoetryCollection(@Body requestBody: RequestBody): NetResponse<Boolean>

    @GET("home/weather/poetry")
    suspend fun getPoetry(@QueryMap params: HashMap<String, String>): NetResponse<ArrayList<PoetryResult>>

    @POST("home/weather/poetry/collect")
    suspend fun collectPoetry(@Body requestBody: RequestBody): NetResponse<Boolean>

    @HTTP(method = "DELETE", path = "home/account", hasBody = true)
    suspend fun deleteAccount(@Body requestBody: RequestBody): NetResponse<Boolean>

    @PATCH("home/account/pwdSet")
    suspend fun updatePassword(@Body requestBody: RequestBody): NetResponse<HttpStatus>

    @GET("home/account/userinfo")
    suspend fun getUserInfo(@QueryMap params: HashMap<String, String>): NetResponse<UserInfoBean>
}
