/*
 * Drives the settings and personal-info screens under Robolectric against an in-process ApiServer,
 * so real MainRepository calls register, log in, patch profiles and upload files over HTTP. Each
 * test starts its own server on a free port and points ApiClientFactory at it before any request,
 * then stops it and clears the URL afterwards. The helpers log a user in and store the result in
 * UserSession, which the screens read for token, nickname and avatar. Server answers come back on
 * other threads, so waitFor pumps the main looper until a condition holds. The dialog helpers idle
 * first so a DialogFragment shown by a click exists before its buttons are tapped.
 */
package com.misaren.weather.ui

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import apiclient.ApiClientFactory
import apiserver.ApiServer
import app.media.UserSession
import app.result.Resource
import com.bumptech.glide.request.Request
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.misaren.weather.R
import com.misaren.weather.data.bean.LOGIN_STATUS_DELETED
import com.misaren.weather.data.bean.LoginResultBean
import com.misaren.weather.data.event.EventLogout
import com.misaren.weather.data.repository.MainRepository
import com.misaren.weather.ui.collection.LikesActivity
import com.misaren.weather.ui.login.launcher.LoginActivity
import com.misaren.weather.ui.login.register.ToSetPwdActivity
import com.misaren.weather.ui.main.NMainActivity
import com.misaren.weather.ui.policy.WebAgreementActivity
import com.misaren.weather.ui.setting.SettingActivity
import com.misaren.weather.ui.user.PersonalUserInfoActivity
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import java.time.Duration
import javax.imageio.ImageIO

/** Jobs 11 and 12: settings, and personal info with the avatar upload, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingsAndProfileTest {
    /**
     * Port 0 lets the system pick a free port. JUnit 4 makes a new instance for each test, so
     * every test gets a fresh server, which tearDown stops.
     */
    private val server = ApiServer.start(0)
    private val app = RuntimeEnvironment.getApplication()
    private val repository = MainRepository()
    /**
     * A getter, so each use wraps the main looper at the time of the call.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    /**
     * Counts EventLogout posts only while it is registered on the default EventBus.
     */
    class Logouts { var count = 0; @Subscribe fun on(event: EventLogout) { count++ } }

    /** Starts the manifest's providers as the system does (see StartScreensTest). */
    @Before
    fun startApp() {
        startAppProviders()
        // Each server has its own port, so the base URL must be set again for every test before
        // any repository call.
        ApiClientFactory.baseUrl = server.baseUrl()
    }

    /**
     * Resetting the URL to null keeps later tests from aiming at a stopped server.
     */
    @After
    fun tearDown() = server.stop().also { ApiClientFactory.baseUrl = null }

    /**
     * Uses the same fixed password that logIn registers with. The last emission of the flow is
     * cast to Success, so a failed login throws and fails the test.
     */
    private fun login(mobile: String) = runBlocking {
        (repository.loginByPwd(hashMapOf("mobile" to mobile, "password" to "pw1")).last() as Resource.Success<LoginResultBean>).data
    }

    /** Registers on the stand-in (with a nickname when given) and saves the login as login does. */
    private fun logIn(mobile: String, nickName: String = "") = runBlocking {
        // A code must be sent first: register passes the code the server recorded for this mobile,
        // which lastCode reads back.
        repository.sendVerifyCode(hashMapOf("mobile" to mobile)).last()
        repository.register(hashMapOf("mobile" to mobile, "password" to "pw1", "code" to server.lastCode(mobile))).last()
        // Saving the login result gives later requests and screens the session's token.
        UserSession.save(login(mobile))
        if (nickName.isNotEmpty()) {
            // The patch goes out with the saved token. A fresh login is then saved, so the session
            // holds the profile as the server now has it.
            repository.patchUserInfo(hashMapOf("profile" to mapOf("nickName" to nickName))).last()
            UserSession.save(login(mobile))
        }
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    private fun waitFor(condition: () -> Boolean) {
        // Ten-second limit. For example, a condition that turns true after 300 ms passes after
        // about 15 rounds of idle plus a 20 ms sleep.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            // Idling runs callbacks posted to the main thread, such as a request's result. The
            // sleep gives the worker threads time to post them.
            looper.idle()
            Thread.sleep(20)
        }
    }

    /**
     * setup() runs create, start, postCreate, resume and visible, so views are attached and
     * clickable.
     */
    private fun <T : Activity> open(screen: Class<T>, intent: Intent): T = Robolectric.buildActivity(screen, intent).setup().get()

    /**
     * EXTRA_DATA tells the screen whether it was opened from the main screen, which changes how
     * logout is done.
     */
    private fun settings(isFromMain: Boolean = false) =
        open(SettingActivity::class.java, Intent(app, SettingActivity::class.java).putExtra(SettingActivity.EXTRA_DATA, isFromMain))

    /**
     * Takes the next start from the shadow's queue, so each call consumes one. If nothing was
     * started, reading component throws.
     */
    private fun started(activity: Activity): String = shadowOf(activity).nextStartedActivity.component!!.className

    private fun click(activity: Activity, id: Int) = activity.requireViewById<View>(id).performClick()

    /**
     * The idle lets a DialogFragment committed by the click attach first. The cast fails if no
     * fragment has that tag.
     */
    private fun dialog(activity: FragmentActivity, tag: String): Dialog =
        looper.idle().let { (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireDialog() }

    /** Taps the CommonDialog's button that reads "confirm". */
    private fun confirm(activity: FragmentActivity) = dialog(activity, "CommonDialog").run {
        // Both buttons are read and the one whose text equals the confirm string is tapped,
        // whichever side it is on. single throws if neither or both match.
        listOf(com.misaren.base.R.id.tv_cancel, com.misaren.base.R.id.tv_ok).map { findViewById<TextView>(it) }
    }.single { it.text.toString() == activity.getString(R.string.confirm) }.performClick()

    /** The URL Glide was asked to show in this view. */
    private fun shownUrl(view: ImageView): String? = (view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as Request?)
        ?.toString()?.let { Regex("model=([^,]*),").find(it)?.groupValues?.get(1) }

    @Test
    fun settingsRowsOpenTheirScreens() {
        logIn("13800000011")
        val page = settings()
        // A user registered without a nickname sees the set-your-nickname prompt in the name row.
        assertEquals(page.getString(R.string.set_your_nickname), page.requireViewById<TextView>(R.id.tv_name).text.toString())
        val rows = listOf(
            R.id.tv_name to PersonalUserInfoActivity::class.java, R.id.iv_avatar to PersonalUserInfoActivity::class.java,
            R.id.layout_collection to LikesActivity::class.java, R.id.layout_pwd to ToSetPwdActivity::class.java,
        )
        // Each click must start exactly the expected screen. started consumes it, so every row is
        // checked on its own.
        for ((id, screen) in rows) {
            click(page, id)
            assertEquals(screen.name, started(page))
        }
        // The agreement rows pass a type in the "data" extra: 1 for the service row, 2 for the
        // policy row.
        for ((id, type) in listOf(R.id.layout_service to 1, R.id.layout_policy to 2)) {
            click(page, id)
            val intent = shadowOf(page).nextStartedActivity
            assertEquals(WebAgreementActivity::class.java.name to type, intent.component!!.className to intent.getIntExtra("data", 0))
        }
        // With the session cleared, the collection row leads to login instead of LikesActivity.
        UserSession.clear()
        click(page, R.id.layout_collection)
        assertEquals(LoginActivity::class.java.name, started(page))

        // Back from settings opened without the from-main flag starts the main screen and finishes
        // settings.
        click(page, com.misaren.base.R.id.tv_back)
        assertEquals(NMainActivity::class.java.name, started(page))
        assertTrue(page.isFinishing)
    }

    @Test
    fun logoutAndLogOffEndTheSessionAndReachLogin() {
        logIn("13800000012")
        val page = settings()
        // Exit asks first. Confirming empties the token, finishes the screen and opens login.
        click(page, R.id.layout_exit)
        confirm(page)
        assertEquals("", UserSession.token())
        assertTrue(page.isFinishing)
        assertEquals(LoginActivity::class.java.name, started(page))

        // Opened from the main screen, settings leave the logout to it.
        UserSession.save(login("13800000012"))
        // Registered before the screen opens so the post is seen, and unregistered before the
        // assert so it does not stay on the shared bus.
        val logouts = Logouts().also { EventBus.getDefault().register(it) }
        val fromMain = settings(isFromMain = true)
        click(fromMain, R.id.layout_change_account)
        confirm(fromMain)
        EventBus.getDefault().unregister(logouts)
        // A count of exactly 1 also rules out a duplicate post.
        assertEquals(1, logouts.count)

        // A new number, because the account logged off below stays marked deleted on the server.
        val mobile = "13800000013"
        logIn(mobile)
        val again = settings()
        click(again, R.id.layout_log_off)
        confirm(again)
        // Log-off waits on a server request, so the finish is awaited rather than checked at once.
        waitFor { again.isFinishing }
        assertEquals(again.getString(R.string.account_logoff), ShadowToast.getTextOfLatestToast())
        assertEquals("", UserSession.token())
        assertEquals(LoginActivity::class.java.name, started(again))
        // The server still accepts a login for the account, but it reports status
        // LOGIN_STATUS_DELETED.
        assertEquals(LOGIN_STATUS_DELETED, login(mobile).status)
    }

    @Test
    fun personalInfoOffersSkipUntilCompleteAndSavesANicknameButNotAnEmptyOne() {
        val mobile = "13800000021"
        logIn(mobile)
        // The screen is opened with no extras, while this user has no nickname yet.
        val intent = Intent(app, PersonalUserInfoActivity::class.java)
        val first = open(PersonalUserInfoActivity::class.java, intent)
        // The right-hand title text is the skip action, and the back button is hidden.
        val skip = first.requireViewById<TextView>(com.misaren.base.R.id.tv_text1)
        assertEquals(first.getString(R.string.jump), skip.text.toString())
        assertEquals(View.GONE, first.requireViewById<View>(com.misaren.base.R.id.tv_back).visibility)
        // Skipping goes to settings and finishes the screen.
        skip.performClick()
        assertEquals(SettingActivity::class.java.name, started(first))
        assertTrue(first.isFinishing)

        val page = open(PersonalUserInfoActivity::class.java, intent)
        val nick = page.requireViewById<EditText>(R.id.et_nick)
        // A whitespace-only nickname counts as empty: a toast asks for one and the screen stays
        // open.
        nick.setText("  ")
        click(page, R.id.btn_save)
        assertEquals(page.getString(R.string.set_your_nickname), ShadowToast.getTextOfLatestToast())
        assertFalse(page.isFinishing)
        nick.setText("小明")
        click(page, R.id.btn_save)
        // A real name is patched on the server; the screen finishes only when that request
        // returns.
        waitFor { page.isFinishing }
        assertEquals(SettingActivity::class.java.name, started(page))
        // Both the local session and a fresh server login must carry the new name.
        assertEquals("小明", UserSession.nickName())
        assertEquals("小明", login(mobile).nickName)
    }

    @Test
    fun aPickedAvatarGoesThroughTokenUploadAndEventToTheShownUrl() {
        // A user who already has a nickname gets back and no skip when arriving from settings.
        logIn("13800000022", "小红")
        val settings = settings()
        click(settings, R.id.tv_name)
        // The intent settings started is reused, so the screen gets the same extras as in the app.
        val page = open(PersonalUserInfoActivity::class.java, shadowOf(settings).nextStartedActivity)
        assertEquals(View.VISIBLE, page.requireViewById<View>(com.misaren.base.R.id.tv_back).visibility)
        assertEquals(View.GONE, page.requireViewById<View>(com.misaren.base.R.id.tv_text1).visibility)

        click(page, R.id.iv_avatar)
        // PictureSelector ignores an open within 600 ms of boot; a device has been up longer.
        looper.idleFor(Duration.ofSeconds(1))
        // The local-picture choice leads to a CommonDialog whose ok button goes on to the
        // permission request.
        dialog(page, "SelectAvatarDialog").findViewById<View>(R.id.tv_local_pic).performClick()
        dialog(page, "CommonDialog").findViewById<View>(com.misaren.base.R.id.tv_ok).performClick()
        looper.idle()
        // Robolectric records the request. Granting in the shadow app and calling the result
        // callback acts as the user allowing it.
        val asked = shadowOf(page).lastRequestedPermission
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        looper.idle()
        assertEquals(PictureSelectorSupporterActivity::class.java.name, started(page))

        // The device's part: the user picks a picture, which PictureSelector crops, compresses and hands back.
        val picked = File(app.cacheDir, "picked.png").also { ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", it) }
        // The original, cut and compressed paths all point at one file, so whichever one the
        // screen uploads has the same bytes.
        val media = LocalMedia().apply {
            mimeType = "image/png"; realPath = picked.path; isCut = true; cutPath = picked.path
            isCompressed = true; compressPath = picked.path
        }
        // Calls the listener the screen put in the shared selector config, as the picker would on
        // return.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(media))
        val avatar = page.requireViewById<ImageView>(R.id.iv_avatar)
        // The avatar's URL changes once the upload returns and points under the server's files/
        // path.
        waitFor { shownUrl(avatar)?.startsWith(server.baseUrl() + "files/") == true }
        val url = shownUrl(avatar)!!
        // Downloading the shown URL must return the written bytes exactly, so the upload stored
        // the picked file unchanged.
        assertArrayEquals(picked.readBytes(), URL(url).readBytes())

        click(page, R.id.btn_save)
        waitFor { page.isFinishing }
        assertEquals(page.getString(R.string.person_info_update_success), ShadowToast.getTextOfLatestToast())
        // The new URL is kept both in the local session and on the server.
        assertEquals(url, UserSession.avatarUrl())
        assertEquals(url, login("13800000022").avatar)
        // RushUserFromLocal had settings reload the avatar.
        assertEquals(url, shownUrl(settings.requireViewById(R.id.iv_avatar)))
    }
}
