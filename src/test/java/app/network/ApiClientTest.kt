/*
 * Robolectric test of ApiClient against a local HTTP server. The server records the token and
 * locale headers of every request and answers each with the same JSON body. The test stores a
 * token and a language in Hawk, makes two requests with different languages, and captures Logger
 * output through an added adapter to check what the request log shows.
 */
package app.network

import com.orhanobut.hawk.Hawk
import com.orhanobut.logger.LogAdapter
import com.orhanobut.logger.Logger
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import network.ApiService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ApiClientTest {
    private val headers = mutableListOf<Map<String, String?>>()
    private val log = mutableListOf<String>()
    /**
     * Port 0 lets the system pick a free port; the test reads it back from server.address when it
     * builds the client's base URL.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            headers += mapOf(
                "token" to exchange.requestHeaders.getFirst("token"),
                "locale" to exchange.requestHeaders.getFirst("locale")
            )
            val body = """{"statusCode":"200","result":{"nickName":"li"}}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    /**
     * Stopping the server and removing the log adapters keeps the capture adapter from collecting
     * lines in later tests.
     */
    @After
    fun tearDown() {
        server.stop(0)
        Logger.clearLogAdapters()
    }

    @Test
    fun headersCarryTheTokenAndLocaleAndTheLogMasksTheToken() {
        Logger.addLogAdapter(object : LogAdapter {
            override fun isLoggable(priority: Int, tag: String?) = true
            override fun log(priority: Int, tag: String?, message: String) {
                log += message
            }
        })
        val service = ApiClient("http://127.0.0.1:${server.address.port}/")
            .createService(ApiService::class.java)

        Hawk.put("token", "secret-token")
        Hawk.put("language", Locale.SIMPLIFIED_CHINESE)
        // The language changes between the two calls, which shows whether the locale header is
        // read at each request or only once: zh-CN is expected for the first request and en for
        // the second.
        val answer = runBlocking { service.getUserInfo(hashMapOf()) }
        Hawk.put("language", Locale.US)
        runBlocking { service.getUserInfo(hashMapOf()) }

        assertEquals("li", answer.result.nickName)
        assertEquals(mapOf("token" to "secret-token", "locale" to "zh-CN"), headers[0])
        assertEquals("en", headers[1]["locale"])
        val requestLog = log.first { "home/account/userinfo" in it }
        assertTrue(requestLog, "token: ***" in requestLog)
        // The request line must show the token masked as *** and no log line may contain the
        // stored token value.
        assertFalse(log.any { "secret-token" in it })
    }
}
