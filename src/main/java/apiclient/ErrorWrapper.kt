package apiclient

import java.io.IOException
import java.net.SocketTimeoutException
import retrofit2.HttpException

/**
 * Turns a failed request into the message shown to the user. A refused call arrives as an
 * Exception holding the server's message.
 */
object ErrorWrapper {
    /**
     * Order matters. SocketTimeoutException is an IOException, so it must be tested first or a
     * timeout would get the general network message.
     */
    fun wrap(e: Throwable): String = when (e) {
        is SocketTimeoutException -> "网络连接超时"
        is IOException -> "网络连接失败，请检查网络"
        is HttpException -> "服务器错误(${e.code()})"
        else -> e.message ?: "请求失败"
    }
}
