/*
 * Covers the launch path and app-wide tracking: the splash screen started by the launch intent,
 * the first-run policy screen's links and buttons, the agreement web page for each type, and the
 * lifecycle trackers the app's initialisers register. Each test starts with startAppProviders, so
 * the initialisers run again in the kept process. The screens are checked through the next
 * activity they start, their toasts, titles, loaded URL and finishing state.
 */
package com.misaren.weather.ui

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import app.activitytrack.ActivityStack
import app.util.ActivityCollector
import com.coder.vincent.series.common_lib.lifecycle.ActivityState
import com.misaren.weather.R
import com.misaren.weather.ui.login.FirstPolicyActivity
import com.misaren.weather.ui.login.SplashActivity
import com.misaren.weather.ui.main.NMainActivity
import com.misaren.weather.ui.policy.WebAgreementActivity
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Jobs 1, 2, 3 and 15: start, first-run policy, agreement page, activity tracking. */
@RunWith(RobolectricTestRunner::class)
class StartScreensTest {

    /** Opens the launcher screen, lets the splash fade end and returns the screen it opened. */
    private fun launchSplash(app: Application): String {
        // The manifest's launch intent is used, so the splash gets the same intent the system
        // would send.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // Three seconds of looper time lets the fade's delay run out; the splash must have
        // finished by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(splash.isFinishing)
        return shadowOf(splash).nextStartedActivity.component!!.className
    }

    @Test
    fun splashOpensThePolicyWhenLoggedOutElseTheMainScreen() {
        val app = startAppProviders()
        assertEquals(FirstPolicyActivity::class.java.name, launchSplash(app))
        // A token stored in Hawk under "token" counts as logged in, so the same splash now opens
        // the main screen.
        Hawk.put("token", "a-token")
        assertEquals(NMainActivity::class.java.name, launchSplash(app))
    }

    @Test
    fun policyLinksOpenTheAgreementsDisagreeStaysAgreeOpensTheMainScreen() {
        startAppProviders()
        val policy = Robolectric.buildActivity(FirstPolicyActivity::class.java).setup().get()
        val tip = policy.requireViewById<TextView>(R.id.tv_tip2)
        val text = tip.text as Spanned
        // Sorting by start offset puts the service terms first and the policy second.
        val spans = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        assertEquals(listOf("《服务条款》", "《隐私政策》"),
            spans.map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) })
        spans.forEachIndexed { i, span ->
            // Robolectric has no CJK font to place a tap on a character, so the span gets the click.
            span.onClick(tip)
            val opened = shadowOf(policy).nextStartedActivity
            assertEquals(WebAgreementActivity::class.java.name, opened.component!!.className)
            // The span at index 0 opens type 1 and index 1 opens type 2, matching the agreement
            // page's types.
            assertEquals(i + 1, opened.getIntExtra("data", 0))
        }

        // Disagree only shows a toast: nothing starts and the screen stays open.
        policy.requireViewById<View>(R.id.tv_disagree).performClick()
        assertEquals(policy.getString(R.string.disagree_tip), ShadowToast.getTextOfLatestToast())
        assertFalse(policy.isFinishing)
        assertNull(shadowOf(policy).nextStartedActivity)

        // Agree opens the main screen and finishes the policy screen.
        policy.requireViewById<View>(R.id.tv_agree).performClick()
        assertEquals(NMainActivity::class.java.name, shadowOf(policy).nextStartedActivity.component!!.className)
        assertTrue(policy.isFinishing)
    }

    /**
     * Depth-first search that returns the first WebView found anywhere under the view.
     */
    private fun webViewIn(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewIn(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun agreementPageIsTitledByTypeAndLoadsItsPageIntoTheWebView() {
        startAppProviders()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Each type maps to its title string and a key that its page URL must contain.
        val pages = mapOf(
            1 to (R.string.service_term to "key=1487234962"),
            2 to (R.string.privacy_policy to "key=1487232612")
        )
        for ((type, expected) in pages) {
            WebAgreementActivity.launch(host, type)
            val intent = shadowOf(host).nextStartedActivity
            val page = Robolectric.buildActivity(WebAgreementActivity::class.java, intent).setup().get()
            val title = page.requireViewById<TextView>(com.misaren.base.R.id.tv_title).text.toString()
            assertEquals(page.getString(expected.first), title)
            // The shadow records the last URL loaded into the WebView inside agent_view.
            val url = shadowOf(webViewIn(page.requireViewById(R.id.agent_view))!!).lastLoadedUrl
            assertTrue(url, url.startsWith("https://agreement.example/") && url.contains(expected.second))
        }
    }

    @Test
    fun trackersFollowTheActivitiesAndFinishAllEndsThem() {
        startAppProviders()
        val first = Robolectric.buildActivity(Activity::class.java).setup()
        val second = Robolectric.buildActivity(Activity::class.java).setup()
        // CommonLibInitializer registered ActivityLifecycleTracker, which keeps ActivityStack.
        val record = ActivityStack.findActivity { it.activity == second.get() }!!
        assertSame(ActivityState.RESUMED, record.state)
        second.pause().stop()
        assertSame(ActivityState.STOPPED, record.state)
        // Destroying an activity removes its record from ActivityStack.
        first.pause().stop().destroy()
        assertNull(ActivityStack.findActivity { it.activity == first.get() })

        // ActivityTracker put both in ActivityCollector and took the destroyed one out.
        ActivityCollector.instance.finishAll()
        // finishAll reaching the second activity shows the collector still held it.
        assertTrue(second.get().isFinishing)
    }
}
