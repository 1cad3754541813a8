/*
 * Generic response envelope; when Gson reads it, the payload comes from either the "info" or the
 * "data" JSON key.
 */
package com.misaren.weather.network.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WeatherResponse<T>(
    @SerializedName(value = "info", alternate = ["data"]) val result: T? = null,
    val message: String? = null,
    val success: Boolean,
    val city: String
):Serializable
