/*
 * Runs the main screen in Robolectric against an in-process ApiServer: weather header, week
 * forecast, poem pager, share, location and collect events. The city comes from UserSession if one
 * is saved; otherwise it comes from the location permission, the device location and the geocoder,
 * with a default city when the geocoder finds nothing. The screen then loads the weather for that
 * city, and for a saved city the server's poems replace the bundled ones. Answers arrive on
 * network threads, so the test pumps the main looper until the views change, and reads pager pages
 * through ViewPager2's inner RecyclerView.
 */
package com.misaren.weather.ui

import android.app.Activity
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import apiclient.ApiClientFactory
import apiserver.ApiServer
import app.media.UserSession
import app.util.PermissionLists
import com.misaren.weather.R
import com.misaren.weather.data.bean.PoetryResult
import com.misaren.weather.data.bean.WeatherTodayBean
import com.misaren.weather.data.event.EventCollectPoetry
import com.misaren.weather.ui.login.SplashActivity
import com.misaren.weather.ui.main.NMainActivity
import com.misaren.weather.ui.peotry.PeotryDetailActivity
import com.misaren.weather.ui.share.ShareActivity
import com.orhanobut.hawk.Hawk
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import util.systemGeocoder
import java.time.Duration
import java.time.LocalDate
import java.util.Locale

/** Jobs 4 and 5: the main screen against the API stand-in, and its poem cards. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * A fresh server per test instance, stopped in tearDown.
     */
    private val server = ApiServer.start(0)
    private val app = RuntimeEnvironment.getApplication()

    /** Starts the manifest's providers as the system does (see StartScreensTest), then points at the stand-in. */
    @Before
    fun startApp() {
        // Providers start first and the base URL is set after, but both happen before any screen
        // is built.
        startAppProviders()
        ApiClientFactory.baseUrl = server.baseUrl()
    }

    @After
    fun tearDown() {
        ApiClientFactory.baseUrl = null
        server.stop()
    }

    /** Runs the main looper until done holds: the stand-in answers on OkHttp's threads. */
    private fun idleUntil(done: () -> Boolean) {
        // Same shape as the other tests' wait helpers: a wall-clock limit, a sleep so the network
        // threads can post, then a run of the posted callbacks.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun text(view: View, id: Int) = view.requireViewById<TextView>(id).text.toString()

    private fun text(activity: Activity, id: Int) = text(activity.window.decorView, id)

    /** The poem card on the pager's current page. */
    private fun card(main: Activity): View {
        val pager = main.requireViewById<ViewPager2>(R.id.view_pager)
        // The first child of ViewPager2 is its RecyclerView. The holder for the current page is
        // null until that page is laid out, and the !! then throws.
        return (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
    }

    private fun turnTo(main: Activity, page: Int): View {
        // The idle after setting the page lets it bind before the card is read.
        main.requireViewById<ViewPager2>(R.id.view_pager).currentItem = page
        shadowOf(Looper.getMainLooper()).idle()
        return card(main)
    }

    @Test
    fun savedCityGivesWeatherWeekAndServerPoemsAndShareTakesThePageShown() {
        Hawk.put("token", "a-token")
        // With a saved city, no location is needed, so weather and poems load straight away.
        UserSession.saveCity("北京")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Built with the manifest's launch Intent; 3 s of looper time then lets the splash start
        // the next screen, whose Intent builds the main screen.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val main = Robolectric.buildActivity(NMainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        val week = main.requireViewById<RecyclerView>(R.id.rc_forecast)
        // The stand-in's poems for Beijing's weather replace the bundled ones (春夜喜雨 first).
        idleUntil { week.childCount == 7 && text(card(main), R.id.tv_poetry_title) == "饮湖上初晴后雨" }

        // The header shows high～low and each week row shows low-high, from the same temperatures.
        assertEquals("26℃～14℃", text(main, R.id.tv_temp))
        assertEquals("晴|西北风 3级", text(main, R.id.tv_describe))
        assertTrue(text(main, R.id.tv_date).startsWith(LocalDate.now().toString()))
        assertEquals("14℃-26℃", text(week.getChildAt(0), R.id.tv_temp))
        // The single splash launch is expected to count once.
        assertEquals(1, UserSession.getLaunchCount())

        assertEquals("小池", text(turnTo(main, 2), R.id.tv_poetry_title))
        val dots = main.requireViewById<ViewGroup>(R.id.ll_dots)
        // Five dots, with only the one for page 2 selected.
        assertEquals(listOf(false, false, true, false, false), (0 until 5).map { dots.getChildAt(it).isSelected })

        val share = main.requireViewById<View>(R.id.btn_share)
        assertEquals(View.VISIBLE, share.visibility)
        share.performClick()
        // Share gets the city, the poem on the current page and today's weather as extras.
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(ShareActivity::class.java.name, opened.component!!.className)
        assertEquals("北京", opened.getStringExtra("city"))
        assertEquals("小池", (opened.getSerializableExtra("poetry") as PoetryResult).title)
        val weather = opened.getSerializableExtra("weather") as WeatherTodayBean
        assertEquals("晴" to LocalDate.now().toString(), weather.type to weather.date)
    }

    @Test
    fun grantedLocationShowsAndSavesTheGeocodedCityOrTheDefaultCity() {
        // The geocoder answers with an address whose locality is the city name shown below.
        shadowOf(systemGeocoder).setFromLocation(listOf(Address(Locale.CHINA).apply { locality = "杭州市" }))
        val first = Robolectric.buildActivity(NMainActivity::class.java).setup().get()
        // No permission yet: the location dialog's positive button asks the system.
        val dialog = first.supportFragmentManager.findFragmentByTag("CommonDialog") as DialogFragment
        dialog.requireDialog().findViewById<View>(R.id.tv_ok).performClick()
        // The permission request is recorded by Robolectric and not answered, so the test grants
        // the permissions and then calls onRequestPermissionsResult itself.
        val asked = shadowOf(first).lastRequestedPermission
        assertEquals(PermissionLists.locationPermissions, asked.requestedPermissions.toList())
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        first.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(2) { PERMISSION_GRANTED })
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        // A location fix after the grant is geocoded. After idle, the locality is shown and saved,
        // and the weather for it loads.
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 30.27; longitude = 120.15 })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("杭州市", text(first, R.id.tv_city))
        assertEquals("杭州市", UserSession.getCity())
        idleUntil { text(first, R.id.tv_temp).isNotEmpty() }
        assertEquals("23℃～16℃", text(first, R.id.tv_temp))

        // Granted already: the last known location at once; the geocoder finds nothing there.
        shadowOf(systemGeocoder).setFromLocation(emptyList())
        // The saved city is cleared, so the second screen has to locate again.
        UserSession.saveCity("")
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER))
        val second = Robolectric.buildActivity(NMainActivity::class.java).setup().get()
        // With the permission already granted, the last known location is used at once; the empty
        // geocoder answer falls back to this default city, which is also saved.
        assertEquals("常州", text(second, R.id.tv_city))
        assertEquals("常州", UserSession.getCity())
        idleUntil { text(second, R.id.tv_temp).isNotEmpty() }
        assertEquals("25℃～16℃", text(second, R.id.tv_temp))
    }

    @Test
    fun bundledPoemCardShowsReversedLinesCutTitleFollowsCollectEventsAndOpensTheDetail() {
        // No saved city and no location: the pager keeps the bundled poems.
        val screen = Robolectric.buildActivity(NMainActivity::class.java).setup()
        // A rotation rebuilds the screen and its pager.
        screen.recreate()
        val main = screen.get()
        // With no city, the pager holds the bundled poems, and the first page is still shown after
        // recreate.
        assertEquals("春夜喜雨", text(card(main), R.id.tv_poetry_title))
        val card = turnTo(main, 3)
        assertEquals("晓出净慈寺送林子", text(card, R.id.tv_poetry_title))
        assertEquals(View.VISIBLE, card.requireViewById<View>(R.id.iv_title_more).visibility)
        // The author line joins the dynasty and the name.
        assertEquals("宋杨万里", text(card, R.id.tv_auther))
        val lines = card.requireViewById<ViewGroup>(R.id.container)
        // The poem's lines are expected in reverse order in the card's container.
        assertEquals(listOf("映日荷花别样红。", "接天莲叶无穷碧，", "风光不与四时同。", "毕竟西湖六月中，"),
            (0 until lines.childCount).map { (lines.getChildAt(it) as TextView).text.toString() })

        val icon = card.requireViewById<ImageView>(R.id.iv_collect)
        assertEquals(R.mipmap.ic_collection_normal, shadowOf(icon.drawable).createdFromResId)
        // The card on page 3 is poem 12 (see the detail's extra below). Only the first event
        // matches it, so the icon ends up selected and the second event, for poem 1, leaves it
        // alone.
        EventBus.getDefault().post(EventCollectPoetry(PoetryResult(12, 1, "p012")))
        EventBus.getDefault().post(EventCollectPoetry(PoetryResult(1, 0, "p001")))
        assertEquals(R.mipmap.ic_collection_selected, shadowOf(icon.drawable).createdFromResId)

        // A click on the poem body opens the detail with this poem in the "data" extra.
        card.requireViewById<View>(R.id.ll_poetry).performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(PeotryDetailActivity::class.java.name, opened.component!!.className)
        assertEquals(12, (opened.getSerializableExtra("data") as PoetryResult).id)
    }
}
