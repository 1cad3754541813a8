/*
 * Runs the login, register and password screens in Robolectric, building one Activity at a time.
 * MainRepository and the ApiServer set up accounts directly, without going through the screens. A
 * click starts a request that answers off the main thread, so the helpers pump the main looper
 * until a toast, a started Intent or the send-code countdown appears, giving up after 10 s.
 * Robolectric only records screens that a click starts, so the test reads the Intent with
 * nextStartedActivity and builds the next Activity from it; this carries one flow from login
 * through register to password setting. Codes come from server.lastCode, and each test uses its
 * own mobile numbers.
 */
package com.misaren.weather.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.method.HideReturnsTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.TextView
import apiclient.ApiClientFactory
import apiserver.ApiServer
import app.media.UserSession
import app.result.Resource
import com.misaren.weather.R
import com.misaren.weather.data.bean.LoginResultBean
import com.misaren.weather.data.repository.MainRepository
import com.misaren.weather.ui.login.launcher.LoginActivity
import com.misaren.weather.ui.login.pwd.SetPwdActivity
import com.misaren.weather.ui.login.register.RegisterActivity
import com.misaren.weather.ui.login.register.ToSetPwdActivity
import com.misaren.weather.ui.main.NMainActivity
import com.misaren.weather.ui.setting.SettingActivity
import com.misaren.weather.ui.user.PersonalUserInfoActivity
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Jobs 8, 9 and 10: login, register, set and change the password, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginRegisterTest {
    /**
     * A new server for each test instance, so the numbers registered in one test are unknown in
     * the next.
     */
    private val server = ApiServer.start(0)
    private val repository = MainRepository()

    /** Points the app at the stand-in and starts the manifest's providers, as StartScreensTest does. */
    @Before
    fun startApp() {
        ApiClientFactory.baseUrl = server.baseUrl()
        startAppProviders()
    }

    @After
    fun tearDown() {
        ApiClientFactory.baseUrl = null
        server.stop()
    }

    /** Requests run off the main thread: lets the main looper run until the condition holds. */
    private fun until(condition: () -> Boolean) {
        // The deadline is wall-clock time, not the looper's clock, because the answers come from
        // real threads.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            // idle runs the callbacks already posted to the main thread; the short sleep lets the
            // network threads post the next ones.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun Activity.click(id: Int) = requireViewById<View>(id).performClick()
    private fun Activity.type(id: Int, text: String) = requireViewById<EditText>(id).setText(text)
    private fun Activity.shown(id: Int) = requireViewById<View>(id).visibility == View.VISIBLE
    /**
     * While the countdown runs, the send-code button shows text other than its
     * send_verification_code label; equal text means it is idle.
     */
    private fun Activity.counting() =
        requireViewById<TextView>(R.id.btnSendSMSCode).text.toString() != getString(R.string.send_verification_code)

    /** Clicks, then waits for the toast it shows. */
    private fun Activity.clickForToast(id: Int): String {
        // Reset first, so a toast from an earlier click cannot end the wait.
        ShadowToast.reset()
        click(id)
        until { ShadowToast.shownToastCount() > 0 }
        return ShadowToast.getTextOfLatestToast().toString()
    }

    /** Clicks, then waits for the screen it opens. */
    private fun Activity.clickForScreen(id: Int): Intent {
        click(id)
        // Peeking leaves the Intent in place, and nextStartedActivity then removes it, so the next
        // clickForScreen waits for a new screen.
        until { shadowOf(this).peekNextStartedActivity() != null }
        return shadowOf(this).nextStartedActivity
    }

    /**
     * setup takes the Activity through create, start and resume with this Intent, so its extras
     * reach the screen.
     */
    private inline fun <reified A : Activity> open(intent: Intent): A =
        Robolectric.buildActivity(A::class.java, intent).setup().get()

    /**
     * Casts the last emission to Success; a refused login fails here with a ClassCastException.
     */
    private fun login(mobile: String, password: String): LoginResultBean =
        runBlocking { (repository.loginByPwd(hashMapOf("mobile" to mobile, "password" to password)).last() as Resource.Success).data }

    /** An account registered with a code from the outbox; a nickname completes its profile. */
    private fun account(mobile: String, password: String, nickName: String? = null) = runBlocking {
        repository.sendVerifyCode(hashMapOf("mobile" to mobile)).last()
        // Registers with the code the server generated for the send above, so the send must come
        // first.
        repository.register(hashMapOf("mobile" to mobile, "password" to password, "code" to server.lastCode(mobile))).last()
        if (nickName != null) {
            // The token is saved in Hawk only while patchUserInfo runs, since the request body
            // picks it up from there. It is deleted afterwards so the screens start logged out.
            Hawk.put("token", login(mobile, password).token)
            repository.patchUserInfo(hashMapOf("profile" to mapOf("nickName" to nickName))).last()
            Hawk.delete("token")
        }
    }

    @Test
    fun loginChecksShowTheirToastsAndTheToggleSwapsTheFields() {
        // Frames run only as the clock moves, so the shake can be seen under way.
        ShadowChoreographer.setPaused(true)
        // The screen opens in code-login mode, with the password row hidden.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertTrue(login.shown(R.id.ll_code) && !login.shown(R.id.ll_pwd))
        assertEquals(login.getString(R.string.account_login), login.requireViewById<TextView>(R.id.tv_login_type).text)
        // With the policy box unchecked, the login click stops at the read_and_accept_tip toast.
        assertEquals(login.getString(R.string.read_and_accept_tip), login.clickForToast(R.id.tv_login))
        val row = login.requireViewById<View>(R.id.ll_policy)
        // Advances the paused frames 16 ms at a time for up to 10 frames, and expects the policy
        // row to be moved off zero in at least one of them.
        assertTrue((1..10).any { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); row.translationX != 0f })

        // The checks run in order: policy accepted, phone present, phone format, then code
        // present. Each step below clears one check and shows the next toast.
        login.click(R.id.acb_policy)
        assertEquals(login.getString(R.string.enter_phone), login.clickForToast(R.id.tv_login))
        // Seven digits are too short and trigger phone_format_error.
        login.type(R.id.et_photo, "1380000")
        assertEquals(login.getString(R.string.phone_format_error), login.clickForToast(R.id.tv_login))
        login.type(R.id.et_photo, "13800000001")
        assertEquals(login.getString(R.string.hint_phone_code_empty), login.clickForToast(R.id.tv_login))

        // The toggle shows the password row and relabels itself quick_login; in this mode an empty
        // password gives its own toast.
        login.click(R.id.tv_login_type)
        assertTrue(login.shown(R.id.ll_pwd) && !login.shown(R.id.ll_code))
        assertEquals(login.getString(R.string.quick_login), login.requireViewById<TextView>(R.id.tv_login_type).text)
        assertEquals(login.getString(R.string.hint_phone_psw_empty), login.clickForToast(R.id.tv_login))
        login.click(R.id.tv_hide)
        // tv_hide switches the password field to show its text.
        assertTrue(login.requireViewById<EditText>(R.id.et_pwd).transformationMethod is HideReturnsTransformationMethod)

        assertEquals(RegisterActivity::class.java.name, login.clickForScreen(R.id.tv_text1).component!!.className)
        // tv_back opens the main screen and finishes the login screen.
        assertEquals(NMainActivity::class.java.name, login.clickForScreen(R.id.tv_back).component!!.className)
        assertTrue(login.isFinishing)
    }

    @Test
    fun passwordLoginSavesTheSessionAndOpensSettings() {
        // Created with a nickname, so this password login is expected to open settings; compare
        // the code login of an account without one, which opens personal info.
        account("13800000002", "pw2", "小明")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.click(R.id.tv_login_type)
        login.type(R.id.et_photo, "13800000002")
        login.type(R.id.et_pwd, "pw2")
        login.click(R.id.acb_policy)
        assertEquals(SettingActivity::class.java.name, login.clickForScreen(R.id.tv_login).component!!.className)
        assertTrue(login.isFinishing)
        // A successful login saves the session, including the profile's nickname and mobile.
        assertTrue(UserSession.isLogin())
        assertEquals("小明", UserSession.nickName())
        assertEquals("13800000002", UserSession.userInfo()!!.mobile)
    }

    @Test
    fun refusedLoginsShowWhyAndSaveNothing() {
        account("13800000003", "pw3")
        account("13800000004", "pw4")
        Hawk.put("token", login("13800000004", "pw4").token)
        // Account 004 is logged off through the repository with its own token, and the token is
        // then removed.
        runBlocking { repository.logOff(hashMapOf("mobile" to "13800000004")).last() }
        Hawk.delete("token")

        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.click(R.id.tv_login_type)
        login.click(R.id.acb_policy)
        login.type(R.id.et_photo, "13800000003")
        login.type(R.id.et_pwd, "wrong")
        // A wrong password shows the server's own message as the toast.
        assertEquals("密码错误", login.clickForToast(R.id.tv_login))
        login.type(R.id.et_photo, "13800000004")
        login.type(R.id.et_pwd, "pw4")
        // A logged-off account shows the account_deleted string; no session is saved, no screen
        // opens, and login stays open.
        assertEquals(login.getString(R.string.account_deleted), login.clickForToast(R.id.tv_login))
        assertFalse(UserSession.isLogin())
        assertNull(UserSession.userInfo())
        assertNull(shadowOf(login).nextStartedActivity)
        assertFalse(login.isFinishing)
    }

    @Test
    fun codeLoginCountsDownAndResendsOrSendsAnUnknownNumberToRegister() {
        // No account exists for 005.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.type(R.id.et_photo, "13800000005")
        // Asking for a code for an unknown number toasts account_to_register and opens register,
        // with the typed number passed on.
        val register = login.clickForScreen(R.id.sms_view)
        assertEquals(login.getString(R.string.account_to_register), ShadowToast.getTextOfLatestToast())
        assertEquals(RegisterActivity::class.java.name, register.component!!.className)
        assertEquals("13800000005", open<RegisterActivity>(register).requireViewById<EditText>(R.id.et_photo).text.toString())

        account("13800000006", "pw6")
        login.type(R.id.et_photo, "13800000006")
        // A known number gets a code sent, and the button starts counting down.
        login.click(R.id.sms_view)
        until { login.counting() }
        val first = server.lastCode("13800000006")
        // Moves the looper clock 61 s; the button is then expected back on its label, so the
        // countdown ends within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertFalse(login.counting())
        login.click(R.id.sms_view)
        until { login.counting() }
        // A second send after the countdown makes a new code on the server.
        assertNotEquals(first, server.lastCode("13800000006"))

        login.type(R.id.et_code, server.lastCode("13800000006"))
        login.click(R.id.acb_policy)
        // The code logs in an account without a profile, which opens personal info and saves the
        // session.
        assertEquals(PersonalUserInfoActivity::class.java.name, login.clickForScreen(R.id.tv_login).component!!.className)
        assertEquals("13800000006", UserSession.userInfo()!!.mobile)
    }

    @Test
    fun registerSetsThePasswordLogsInAndOpensPersonalInfo() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.click(R.id.tv_login_type)
        // Register is opened from password mode, and its Intent is kept so two register screens
        // can be built from it.
        val toRegister = login.clickForScreen(R.id.tv_text1)
        // The account is made after the Intent is taken but before the screen is built, so the
        // number is already known.
        account("13800000007", "pw7")
        val known = open<RegisterActivity>(toRegister)
        known.type(R.id.et_photo, "13800000007")
        // A registered number toasts has_register, finishes register, fills the number into login,
        // switches login to code mode and starts its countdown there.
        assertEquals(known.getString(R.string.has_register), known.clickForToast(R.id.sms_view))
        assertTrue(known.isFinishing)
        assertEquals("13800000007", login.requireViewById<EditText>(R.id.et_photo).text.toString())
        assertTrue(login.shown(R.id.ll_code))
        until { login.counting() }

        val register = open<RegisterActivity>(toRegister)
        register.type(R.id.et_photo, "13800000008")
        register.click(R.id.sms_view)
        until { register.counting() }
        register.type(R.id.et_code, server.lastCode("13800000008"))
        // With the number and code filled in, the policy check still comes first.
        assertEquals(register.getString(R.string.read_and_accept_tip), register.clickForToast(R.id.tv_login))
        register.click(R.id.acb_policy)
        val toSetPwd = register.clickForScreen(R.id.tv_login)
        // Registration passes type 1 to SetPwdActivity; the change-password flow below passes 3.
        assertEquals(1, toSetPwd.getIntExtra("type", 0))
        val setPwd = open<SetPwdActivity>(toSetPwd)
        setPwd.type(R.id.et_pwd1, "pw8")
        setPwd.type(R.id.et_pwd2, "pw8")
        assertEquals(PersonalUserInfoActivity::class.java.name, setPwd.clickForScreen(R.id.tv_sure).component!!.className)
        // Setting the password logs in and finishes the whole chain of login, register and
        // set-password.
        assertTrue(setPwd.isFinishing && register.isFinishing && login.isFinishing)
        assertEquals("13800000008", UserSession.userInfo()!!.mobile)
    }

    @Test
    fun changePasswordChecksTheMobileAndBothPasswordsThenTheNewOneLogsIn() {
        account("13800000009", "old")
        // The saved session supplies the mobile that the change screen checks against.
        UserSession.save(login("13800000009", "old"))
        val toSetPwd = open<ToSetPwdActivity>(Intent(RuntimeEnvironment.getApplication(), ToSetPwdActivity::class.java))
        // This screen hides the policy row.
        assertFalse(toSetPwd.shown(R.id.ll_policy))
        toSetPwd.type(R.id.et_photo, "13800000010")
        toSetPwd.type(R.id.et_code, "123456")
        // A number different from the session's is refused with mobile_not_same; the code typed
        // here is only filler to get past the empty check.
        assertEquals(toSetPwd.getString(R.string.mobile_not_same), toSetPwd.clickForToast(R.id.tv_login))
        toSetPwd.type(R.id.et_photo, "13800000009")
        toSetPwd.click(R.id.sms_view)
        until { toSetPwd.counting() }
        toSetPwd.type(R.id.et_code, server.lastCode("13800000009"))
        val intent = toSetPwd.clickForScreen(R.id.tv_login)
        assertEquals(3, intent.getIntExtra("type", 0))

        val setPwd = open<SetPwdActivity>(intent)
        // Checks come in order: empty passwords give enter_password, and different passwords give
        // pwd_not_same.
        assertEquals(setPwd.getString(R.string.enter_password), setPwd.clickForToast(R.id.tv_sure))
        setPwd.type(R.id.et_pwd1, "new")
        setPwd.type(R.id.et_pwd2, "other")
        assertEquals(setPwd.getString(R.string.pwd_not_same), setPwd.clickForToast(R.id.tv_sure))
        setPwd.type(R.id.et_pwd2, "new")
        // Success opens settings, shows password_modify_success and finishes both password
        // screens.
        assertEquals(SettingActivity::class.java.name, setPwd.clickForScreen(R.id.tv_sure).component!!.className)
        assertEquals(setPwd.getString(R.string.password_modify_success), ShadowToast.getTextOfLatestToast())
        assertTrue(setPwd.isFinishing && toSetPwd.isFinishing)
        // The server now accepts the new password.
        assertEquals("13800000009", login("13800000009", "new").mobile)
    }
}
