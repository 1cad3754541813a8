/*
 * Retrofit endpoints for the weather service; both GET "weather" with query parameters and differ
 * only in parsing the result as a list or as one WeatherTodayBean.
 */
package network

import com.misaren.weather.data.bean.WeatherTodayBean
import com.misaren.weather.network.data.WeatherResponse
import java.util.ArrayList
import java.util.HashMap
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface WeatherApi {
    @GET("weather")
    suspend fun getWeatherList(@QueryMap params: HashMap<String, String>): WeatherResponse<ArrayList<WeatherTodayBean>>

    @GET("weather")
    suspend fun getWeather(@QueryMap params: HashMap<String, String>): WeatherResponse<WeatherTodayBean>
}
