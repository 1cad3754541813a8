/*
 * Turns a parameter map into a UTF-8 JSON request body, adding the session token.
 */
package network

import app.media.UserSession
import com.google.gson.Gson
import com.misaren.base.extension.isNotNullOrEmpty
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object JsonBodyFactory {
    fun toJsonBody(map: HashMap<String, Any?>): RequestBody {
        val gson = Gson()
        val token = UserSession.token()
        // Writes into the caller's map; a key already present, even with a null value, keeps the
        // token out.
        if (token.isNotNullOrEmpty() && !map.containsKey("token")) {
            map.put("token", token)
        }
        return gson.toJson(map).toRequestBody("application/json; charset=utf-8".toMediaType())
    }
}
