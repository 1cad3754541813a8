package com.misaren.base.extension

import android.content.Context
import android.util.Patterns
import app.util.ToastUtil
import com.misaren.base.BaseApp
import okhttp3.RequestBody
import okio.Buffer
import java.io.IOException

fun CharSequence?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()

/**
 * A mainland mobile number: 11 digits, starting 13 to 19.
 */
fun String.isPhoneFormatValid(): Boolean = Regex("^1[3-9]\\d{9}$").matches(this)

/**
 * matches() requires the whole string to be a URL, not just contain one.
 */
fun String.isValidUrl(): Boolean = Patterns.WEB_URL.matcher(this).matches()

fun CharSequence.showToast(context: Context = BaseApp.context) {
    ToastUtil.show(context, this)
}

/**
 * A request body as text for the log; no body, or one that can't be read, is empty.
 */
fun bodyToString(body: RequestBody?): String {
    if (body == null) return ""
    return try {
        val buffer = Buffer()
        // writeTo reads the body once. The text is decoded as UTF-8 whatever the content type.
        body.writeTo(buffer)
        buffer.readUtf8()
    } catch (e: IOException) {
        ""
    }
}
