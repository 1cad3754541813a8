/*
 * Runs the poem detail's collect toggle and the collections list in Robolectric against an
 * in-process ApiServer, using MainRepository to log in and seed collections. The test class itself
 * subscribes to EventBus and records each EventCollectPoetry the screens post; the waits then key
 * off that list or off the list views. The server's collection list, read through the repository,
 * confirms each toggle. The waits move the looper's clock as well as running its tasks, so delayed
 * refresh and load-more work runs too.
 */
package com.misaren.weather.ui

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apiclient.ApiClientFactory
import apiserver.ApiServer
import app.media.UserSession
import app.result.Resource
import com.misaren.base.view.recyclerview.pageview.PageView
import com.misaren.weather.R
import com.misaren.weather.data.bean.PoetryResult
import com.misaren.weather.data.event.EventCollectPoetry
import com.misaren.weather.data.repository.MainRepository
import com.misaren.weather.ui.collection.LikesActivity
import com.misaren.weather.ui.peotry.PeotryDetailActivity
import com.misaren.weather.ui.setting.SettingActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Jobs 6 and 7: the poem detail's collect toggle and the collections list, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class PoemDetailAndLikesTest {
    private val server = ApiServer.start(0)
    private val repository = MainRepository()
    /**
     * Each event is copied when received, so a later change to the same object cannot alter
     * earlier entries.
     */
    private val events = mutableListOf<PoetryResult>()

    @Subscribe
    fun on(event: EventCollectPoetry) {
        events.add(event.poetryResult.copy())
    }

    @Before
    fun startAppAgainstStandIn() {
        startAppProviders()
        ApiClientFactory.baseUrl = server.baseUrl()
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        ApiClientFactory.baseUrl = null
        server.stop()
    }

    private fun <T> data(flow: suspend () -> Flow<Resource<T>>): T =
        runBlocking { (flow().toList().last() as Resource.Success<T>).data }

    /**
     * Every test has its own server, so the same default number can register again.
     */
    private fun login(mobile: String = "13800000007") {
        data { repository.sendVerifyCode(hashMapOf("mobile" to mobile)) }
        data { repository.register(hashMapOf("mobile" to mobile, "password" to "pw1", "code" to server.lastCode(mobile))) }
        UserSession.save(data { repository.loginByPwd(hashMapOf("mobile" to mobile, "password" to "pw1")) })
    }

    /**
     * perPage 99 fetches every collection in one page; only the keys are compared.
     */
    private fun collected(): List<String> = data { repository.getCollectionList(hashMapOf("perPage" to "99")) }.map { it._key }

    /** Runs the main looper (and its clock) until the stand-in's answer has been shown. */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(5)
            // idleFor moves the looper clock 50 ms, so delayed tasks run as well as ones that are
            // already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    private fun iconOf(detail: Activity) =
        shadowOf(detail.requireViewById<ImageView>(R.id.iv_collect).drawable).createdFromResId

    /**
     * PeotryDetailActivity.start is called from a plain host, and the Intent it records builds the
     * detail screen.
     */
    private fun openDetail(poem: PoetryResult): Activity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        PeotryDetailActivity.start(host, poem)
        return Robolectric.buildActivity(PeotryDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    @Test
    fun detailShowsThePoemAndCollectsThenCancelsOnTheServerOrClosesWhenLoggedOut() {
        val poem = data { repository.getPoetry(hashMapOf("keyWord" to "明月")) }[0]
        // Logged out, a collect click finishes the detail screen.
        openDetail(poem).apply {
            requireViewById<View>(R.id.iv_collect).performClick()
            assertTrue(isFinishing)
        }

        login()
        val detail = openDetail(poem)
        fun text(id: Int) = detail.requireViewById<TextView>(id).text.toString()
        assertEquals("静夜思", text(R.id.tv_poetry_title))
        assertEquals(detail.getString(R.string.main_title_extra, "唐", "李白"), text(R.id.tv_auther))
        assertEquals(poem.memo, text(R.id.tv_brief))
        assertEquals("床前明月光，疑是地上霜。举头望明月，低头思故乡。", text(R.id.tv_content))
        assertEquals(R.mipmap.ic_collection_normal, iconOf(detail))

        detail.requireViewById<View>(R.id.iv_collect).performClick()
        // Each toggle posts one event: isCollected is 1 after the first click and 0 after the
        // second, and the icon and the server list follow.
        until { events.size == 1 }
        assertEquals(1, events[0].isCollected)
        assertEquals(R.mipmap.ic_collection_selected, iconOf(detail))
        assertEquals(listOf(poem._key), collected())

        detail.requireViewById<View>(R.id.iv_collect).performClick()
        until { events.size == 2 }
        assertEquals(0, events[1].isCollected)
        assertEquals(R.mipmap.ic_collection_normal, iconOf(detail))
        assertEquals(listOf<String>(), collected())
        assertFalse(detail.isFinishing)
    }

    @Test
    fun collectionsPageAndRefreshFromTheServerOpenTheDetailAndDropCancelledRows() {
        login()
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.requireViewById<View>(R.id.layout_collection).performClick()
        val screen = Robolectric.buildActivity(LikesActivity::class.java, shadowOf(settings).nextStartedActivity).setup()
        val likes = screen.get()
        val pageView = likes.requireViewById<PageView>(R.id.page_view)
        val list = likes.requireViewById<RecyclerView>(R.id.recyclerView)
        fun emptyShown() = likes.findViewById<View>(R.id.tvEmpty)?.isShown == true
        // No collections yet, so the empty view is shown in place of the list.
        until { emptyShown() }
        assertFalse(list.isShown)

        (1..12).forEach { data<Boolean> { repository.collect(hashMapOf("poetryKey" to "p%03d".format(it))) } }
        val titles = data { repository.getCollectionList(hashMapOf("perPage" to "99")) }.map { it.title }
        fun row(i: Int): View {
            list.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idle()
            return list.findViewHolderForAdapterPosition(i)!!.itemView
        }
        // Reading every row scrolls to the end, where the next page loads.
        fun rows() = (0 until list.adapter!!.itemCount).mapNotNull { row(it).findViewById<TextView>(R.id.tv_title)?.text?.toString() }
        pageView.autoRefresh()
        until { list.isShown }
        assertFalse(emptyShown())
        assertEquals(titles.take(10), rows())
        until { list.adapter!!.itemCount == 12 }
        assertEquals(titles, rows())
        // A frame of the screen, as the device draws it: rows and their dividers.
        likes.window.decorView.run { draw(Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888))) }

        // A pull starts at the top of the list.
        row(0)
        // Refresh from the top reloads only the first page of 10; the rest comes back after
        // reading to the end.
        pageView.autoRefresh()
        until { list.adapter!!.itemCount == 10 }
        assertEquals(titles.take(10), rows())
        until { list.adapter!!.itemCount == 12 }

        row(1).performClick()
        val opened = shadowOf(likes).nextStartedActivity
        // The list screen is paused and stopped while the detail is open, and restarted after it.
        // The uncollect event made in the detail removes that row without a reload.
        screen.pause().stop()
        val detail = Robolectric.buildActivity(PeotryDetailActivity::class.java, opened).setup().get()
        assertEquals(titles[1], detail.requireViewById<TextView>(R.id.tv_poetry_title).text.toString())
        detail.requireViewById<View>(R.id.iv_collect).performClick()
        until { events.size == 1 }
        detail.requireViewById<View>(R.id.tv_back).performClick()
        assertTrue(detail.isFinishing)
        screen.restart().resume()
        assertEquals(titles - titles[1], rows())

        // A long click uncollects row 0. The list reloads its first page of 10, and the server
        // then holds two fewer collections.
        row(0).performLongClick()
        until { list.adapter!!.itemCount == 10 }
        assertEquals(titles - titles[0] - titles[1], rows())
        assertEquals(titles.size - 2, collected().size)
    }
}
