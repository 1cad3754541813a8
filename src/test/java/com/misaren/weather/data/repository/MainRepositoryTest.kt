/*
 * Runs MainRepository's request flows against an ApiServer started in-process, collecting each
 * flow to the end with runBlocking and checking its emissions. Each flow is expected to emit
 * Loading and then exactly one Success with parsed data or one Error carrying the server's refusal
 * text. Each test points ApiClientFactory at that server in @Before and clears it and stops the
 * server in @After. The tests cover the weather queries, the send-code, register and login
 * sequence, the login-expired event on EventBus for a stale saved token, the error for a refused
 * connection, and how JsonBodyFactory adds the token saved in Hawk.
 */
package com.misaren.weather.data.repository

import apiclient.ApiClientFactory
import apiserver.ApiServer
import app.result.Resource
import com.google.gson.JsonParser
import com.misaren.weather.data.bean.LoginResultBean
import com.misaren.weather.data.bean.SendCodeResult
import com.misaren.weather.data.bean.WeatherTodayBean
import com.orhanobut.hawk.Hawk
import event.LoginExpiredEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import network.JsonBodyFactory
import okio.Buffer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.ServerSocket

/** MainRepository as the view models call it, against the API stand-in started in-process. */
@RunWith(RobolectricTestRunner::class)
class MainRepositoryTest {
    /**
     * JUnit builds a new instance for every test, so every test gets its own server on a free
     * port, and accounts and codes made in one test do not reach another.
     */
    private val server = ApiServer.start(0)
    private val repository = MainRepository()

    /**
     * EventBus subscriber that only counts LoginExpiredEvent posts; it is registered just around
     * the two stale-token requests.
     */
    class Expired {
        var count = 0

        @Subscribe
        fun on(event: LoginExpiredEvent) {
            count++
        }
    }

    @Before
    fun pointAtStandIn() {
        ApiClientFactory.baseUrl = server.baseUrl()
    }

    @After
    fun tearDown() {
        // The base URL is shared static state, so it is cleared here, before the server stops, and
        // no later test reaches this stopped port.
        ApiClientFactory.baseUrl = null
        server.stop()
    }

    /**
     * The lambda is suspend so repository calls can be made inside it; toList waits for the flow
     * to complete, so every emission is returned in order.
     */
    private fun <T> all(flow: suspend () -> Flow<Resource<T>>) = runBlocking { flow().toList() }

    /**
     * Checks Loading first, then exactly two items; if the second item is an Error, the cast fails
     * and the test stops there.
     */
    private fun <T> success(list: List<Resource<T>>): T {
        assertEquals(Resource.Loading, list[0])
        assertEquals(2, list.size)
        return (list[1] as Resource.Success<T>).data
    }

    @Test
    fun flowsEmitLoadingThenParsedDataOrTheServersRefusal() {
        val today = success(all { repository.getTodayWeather(hashMapOf("city" to "北京市")) })
        assertEquals("晴", today.type)
        val week: List<WeatherTodayBean> = success(all { repository.getWeekWeather(hashMapOf("city" to "北京", "type" to "week")) })
        assertEquals(7, week.size)
        // The week list is expected to start on the same date that the single-day query returns.
        assertEquals(today.date, week[0].date)
        // An unknown city gives Loading and then an Error holding the server's message, with no
        // exception thrown.
        assertEquals(listOf(Resource.Loading, Resource.Error("暂无火星的天气")), all { repository.getTodayWeather(hashMapOf("city" to "火星")) })

        val mobile = "13800000001"
        val sent: SendCodeResult = success(all { repository.sendVerifyCode(hashMapOf("mobile" to mobile)) })
        assertEquals(SendCodeResult(1, 0), sent)
        // lastCode reads the code the server made for this mobile, so registration uses the code
        // that was actually sent.
        val account = hashMapOf<String, Any?>("mobile" to mobile, "password" to "pw1", "code" to server.lastCode(mobile))
        assertEquals(mobile, success(all { repository.register(account) }).mobile)

        val login: LoginResultBean = success(all { repository.loginByPwd(hashMapOf("mobile" to mobile, "password" to "pw1")) })
        // A newly registered account with no profile data is expected to get a token and the
        // needCompleteProfile flag.
        assertTrue(login.token!!.isNotEmpty() && login.needCompleteProfile)
        assertEquals(listOf(Resource.Loading, Resource.Error("密码错误")),
            all { repository.loginByPwd(hashMapOf("mobile" to mobile, "password" to "wrong")) })
        // A fresh code is sent first; the wrong code is rejected, and then the code just sent logs
        // in.
        success(all { repository.sendVerifyCode(hashMapOf("mobile" to mobile)) })
        assertEquals(listOf(Resource.Loading, Resource.Error("验证码错误")),
            all { repository.loginByCode(hashMapOf("mobile" to mobile, "code" to "000000x")) })
        assertEquals(mobile, success(all { repository.loginByCode(hashMapOf("mobile" to mobile, "code" to server.lastCode(mobile))) }).mobile)
    }

    @Test
    fun aStaleTokenPostsLoginExpiredAndADroppedConnectionIsCaught() {
        val expired = Expired()
        EventBus.getDefault().register(expired)
        Hawk.put("token", "stale")
        // With a rejected token, these calls emit only Loading, with no Success or Error. The
        // expiry goes out as an event instead, once per call, which gives the count of 2 below.
        assertEquals(listOf<Resource<Any>>(Resource.Loading), all { repository.getUserInfo(hashMapOf()) })
        assertEquals(listOf<Resource<Any>>(Resource.Loading), all { repository.collect(hashMapOf("poetryKey" to "p001")) })
        EventBus.getDefault().unregister(expired)
        assertEquals(2, expired.count)

        // ServerSocket(0) takes a free port and use closes it again, so nothing listens there and
        // the request fails to connect, giving the network-failure Error.
        ApiClientFactory.baseUrl = "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/"
        assertEquals(listOf(Resource.Loading, Resource.Error("网络连接失败，请检查网络")),
            all { repository.getTodayWeather(hashMapOf("city" to "北京")) })
    }

    @Test
    fun jsonBodyAddsTheSavedTokenOnlyWhenTheMapHasNone() {
        // Writes the RequestBody into an okio Buffer and parses it back, so the checks see the
        // exact JSON that would be sent.
        fun body(map: HashMap<String, Any?>) =
            JsonParser.parseString(Buffer().also { JsonBodyFactory.toJsonBody(map).writeTo(it) }.readUtf8()).asJsonObject
        Hawk.delete("token")
        // With no saved token, the body holds only the map's own keys.
        assertEquals("{\"a\":1}", body(hashMapOf("a" to 1)).toString())
        Hawk.put("token", "saved")
        assertEquals("saved", body(hashMapOf("a" to 1))["token"].asString)
        // A token already in the map is kept in place of the saved one.
        assertEquals("mine", body(hashMapOf("token" to "mine"))["token"].asString)
    }
}
