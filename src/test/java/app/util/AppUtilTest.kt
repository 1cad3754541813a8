/*
 * Robolectric tests for four app utilities: ActivityCollector, DateUtil.parseDate,
 * StoragePaths.resolveContentLength and ScreenshotUtil.captureView. Each test builds its own
 * activities or server, so no test depends on another.
 */
package app.util

import android.app.Activity
import android.view.View
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class AppUtilTest {

    @Test
    fun finishAllEndsEveryTrackedActivity() {
        val first = Robolectric.buildActivity(Activity::class.java).setup().get()
        val second = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityCollector.instance.addActivity(first)
        ActivityCollector.instance.addActivity(second)

        ActivityCollector.instance.finishAll()

        assertTrue(first.isFinishing)
        assertTrue(second.isFinishing)
    }

    @Test
    fun parseDateReadsTheTextAsGmt() {
        // The two expected values are 48,600,000 ms apart, exactly 13 h 30 min, so the clock time
        // is read with no local zone offset. Empty or unparsable text gives null, not an
        // exception.
        assertEquals(1577836800000L, DateUtil.parseDate("2020-01-01", "yyyy-MM-dd"))
        assertEquals(1577885400000L, DateUtil.parseDate("2020-01-01 13:30", "yyyy-MM-dd HH:mm"))
        assertNull(DateUtil.parseDate("", "yyyy-MM-dd"))
        assertNull(DateUtil.parseDate("first of May", "yyyy-MM-dd"))
    }

    @Test
    fun contentLengthOfAPlainHttpUrlIsTheServedLength() {
        // The server declares a length of 5 and writes five bytes, so the expected 5L is the
        // served length.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/a.jpg") { exchange ->
                exchange.sendResponseHeaders(200, 5)
                exchange.responseBody.use { it.write("12345".toByteArray()) }
            }
            start()
        }
        try {
            assertEquals(5L, StoragePaths.resolveContentLength("http://127.0.0.1:${server.address.port}/a.jpg"))
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun captureOfAViewNotYetLaidOutIsNull() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A fresh View has never been measured or laid out, so it has zero size and the capture
        // gives null.
        assertNull(ScreenshotUtil.captureView(View(activity)))
    }
}
