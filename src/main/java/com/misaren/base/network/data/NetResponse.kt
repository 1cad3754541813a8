/*
 * HttpStatus plus a result that Gson reads from result or data.
 */
package com.misaren.base.network.data

import com.google.gson.annotations.SerializedName

data class NetResponse<T>(
    @SerializedName(value = "result", alternate = ["data"]) val result: T
) : HttpStatus()
