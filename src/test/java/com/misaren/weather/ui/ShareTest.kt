/*
 * Opens the share screen the way ShareActivity.start does and checks what it shows: the city, the
 * poem, the weather and a QR code. It also covers saving the picture through a storage permission
 * and a media-store insert, building WeChat image requests, and WeChat's callback activity. Native
 * graphics make the bitmaps real, so the captured view can be decoded, the QR image read with
 * ZXing and the saved JPEG measured. openShare can stop after create, which leaves the view with
 * no size for the capture-failure case.
 */
package com.misaren.weather.ui

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.util.ScreenshotUtil
import app.util.StoragePaths
import com.google.gson.Gson
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.misaren.growth.wxapi.WXEntryActivity
import com.misaren.weather.R
import com.misaren.weather.data.bean.PoetryResult
import com.misaren.weather.data.bean.WeatherTodayBean
import com.misaren.weather.ui.share.ShareActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import share.ShareHelper

/** Jobs 13 and 14: the share screen and WeChat's callback screen. */
@RunWith(RobolectricTestRunner::class)
// Real pictures: the media store decodes the saved file, which only native graphics can do.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareTest {
    /**
     * A six-character title and two paragraphs let the tests see title truncation and line
     * splitting.
     */
    private val poem = Gson().fromJson("""{"id":3,"_key":"p003","title":"登鹳雀楼远眺","author":"王之涣",
        "dynasty":"唐","paragraphs":["白日依山尽，黄河入海流。","欲穷千里目，更上一层楼。"]}""", PoetryResult::class.java)
    private val weather = Gson().fromJson("""{"date":"2024-05-01","high":"高温 25℃","low":"低温 15℃",
        "type":"晴","fengxiang":"南风","fengli":"3级"}""", WeatherTodayBean::class.java)

    /** Opens the share screen as the main screen's share button does; shown = false stops before layout. */
    private fun openShare(city: String? = "北京", shown: Boolean = true): ShareActivity {
        // A plain host activity receives the intent that start builds, so the screen gets the same
        // extras a real caller would send.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ShareActivity.start(host, city ?: "", poem, weather)
        val intent = shadowOf(host).nextStartedActivity
        // With city null the extra is removed entirely, to test the screen's fallback when it is
        // absent.
        if (city == null) intent.removeExtra("city")
        val screen = Robolectric.buildActivity(ShareActivity::class.java, intent)
        // create() alone skips start, resume and visible, so no layout pass has run.
        return (if (shown) screen.setup() else screen.create()).get()
    }

    private fun Activity.text(id: Int) = requireViewById<TextView>(id).text.toString()

    @Test
    fun shareScreenShowsCityPoemWeatherAndTheQrCodeOfTheAppAndBackOrCancelCloses() {
        startAppProviders()
        // A missing city shows the app's default city string.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.default_city),
            openShare(city = null).text(R.id.tv_city))
        val share = openShare()
        assertEquals("北京", share.text(R.id.tv_city))
        // Only the first five of the title's six characters are shown.
        assertEquals("登鹳雀楼远", share.text(R.id.tv_poetry_title))
        assertEquals(View.VISIBLE, share.requireViewById<View>(R.id.iv_title_more).visibility)
        // The dynasty and the author are joined with no separator.
        assertEquals("唐王之涣", share.text(R.id.tv_auther))
        // High and low are joined by a full-width tilde. The description is the type, a bar, the
        // wind direction, a space and the force.
        assertEquals("高温 25℃～低温 15℃", share.text(R.id.tv_temp))
        assertEquals("晴|南风 3级", share.text(R.id.tv_describe))
        assertEquals("2024-05-01", share.text(R.id.tv_date))
        // Vertical lines, read from right to left.
        val lines = share.requireViewById<ViewGroup>(R.id.container)
        // Each paragraph breaks after its comma, giving four lines. The container holds them last
        // line first, so reading the children from the end gives poem order.
        assertEquals(listOf("白日依山尽，", "黄河入海流。", "欲穷千里目，", "更上一层楼。"),
            (lines.childCount - 1 downTo 0).map { (lines.getChildAt(it) as TextView).text.toString() })

        // The code is drawn off the main thread and set when that work comes back.
        val code = share.requireViewById<ImageView>(R.id.iv_scan_code)
        // Up to 100 rounds of 50 ms, about five seconds, idling each time until the drawable is
        // set.
        repeat(100) { if (code.drawable == null) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } }
        val bitmap = (code.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // ZXing decodes the ARGB pixels; the code must carry the app's URL.
        val read = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))))
        assertEquals("https://app.example/", read.text)

        // Both the back button and cancel finish the screen.
        share.requireViewById<View>(R.id.tv_back).performClick()
        assertTrue(share.isFinishing)
        val other = openShare()
        other.requireViewById<View>(R.id.btn_cancel).performClick()
        assertTrue(other.isFinishing)
    }

    @Test
    fun saveAsksForStorageThenWritesThePictureAndAddsItToTheMediaStore() {
        val app = startAppProviders()
        val share = openShare()
        // Save first shows a CommonDialog. Its ok button leads to the storage permission request.
        share.requireViewById<View>(R.id.tv_save_pic).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = share.supportFragmentManager.findFragmentByTag("CommonDialog") as DialogFragment
        dialog.requireDialog().findViewById<View>(com.misaren.base.R.id.tv_ok).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The system asks; the user allows.
        val asked = shadowOf(share).lastRequestedPermission
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        share.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        shadowOf(Looper.getMainLooper()).idle()

        // After the grant, the picture is written and a success toast is shown.
        assertEquals(share.getString(R.string.pic_create_ok), ShadowToast.getTextOfLatestToast())
        // single requires the download directory to hold exactly one file, the one just saved.
        val saved = java.io.File(StoragePaths.getDownloadDir()).listFiles()!!.single()
        val bytes = saved.readBytes()
        val read = BitmapFactory.Options()
        val picture = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, read)
        // The file is JPEG and as wide as the share layout, so the whole layout was captured at
        // its laid-out size.
        assertEquals("image/jpeg", read.outMimeType)
        assertEquals(share.requireViewById<View>(R.id.layout_share).width, picture.width)
        // Exactly one insert goes into external images, named after the saved file.
        val added = shadowOf(app.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, added.uri)
        assertEquals(saved.name, added.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
    }

    @Test
    fun shareBuildsThePictureRequestForTheSceneAndWeChatAbsentSaysSo() {
        startAppProviders()
        // Before the screen is laid out the picture has no size: the capture fails and says so.
        val unshown = openShare(shown = false)
        // The capture fails on a view that has no size yet, and the screen says so with a toast.
        unshown.requireViewById<View>(R.id.tv_share_wx).performClick()
        assertEquals(unshown.getString(R.string.pic_create_fail), ShadowToast.getTextOfLatestToast())
        // The latest dialog the screen created is not left showing after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        val share = openShare()
        // Both the chat and timeline buttons stop at the SDK's check for WeChat.
        for (button in listOf(R.id.tv_share_wx, R.id.tv_share_circle)) {
            share.requireViewById<View>(button).performClick()
            // The SDK finds no WeChat here, so nothing is sent.
            assertEquals(share.getString(R.string.wx_not_installed), ShadowToast.getTextOfLatestToast())
        }
        // The same capture the screen makes. It is non-null once the layout has a size.
        val picture = ScreenshotUtil.captureView(share.requireViewById(R.id.layout_share))!!
        val description = share.getString(R.string.share_description)
        // Type 1 maps to a chat session and type 2 to the timeline.
        for ((type, scene) in mapOf(1 to SendMessageToWX.Req.WXSceneSession, 2 to SendMessageToWX.Req.WXSceneTimeline)) {
            val req = ShareHelper.request(picture, description, type)
            assertEquals(scene, req.scene)
            assertEquals(description, req.message.description)
            val image = (req.message.mediaObject as WXImageObject).imageData
            // The image data is the whole picture encoded, so its decoded width matches the
            // capture.
            assertEquals(picture.width, BitmapFactory.decodeByteArray(image, 0, image.size).width)
            // The SDK's own check before sending: image and thumbnail within WeChat's limits.
            assertTrue(req.checkArgs())
        }
    }

    @Test
    fun weChatsCallbackScreenFinishesOnAResponse() {
        // The app's initialisers run first, so the entry activity has what it needs at creation.
        val app = startAppProviders()
        // WeChat answers a share through the SDK's channel, as the real app does.
        val answer = Bundle().apply { putString("wx_token_key", "com.tencent.mm.openapi.token") }
        // An errCode of 0 is the SDK's success code. toBundle writes the response into the same
        // bundle that carries the token key.
        SendMessageToWX.Resp().apply { errCode = 0; transaction = "img1" }.toBundle(answer)
        // The SDK's send starts the target activity with this bundle, so the app's next started
        // intent is what WeChat would deliver.
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = WXEntryActivity::class.java.name
            content = "weixin://sendresp?appid=YOUR_WX_APP_ID"
            bundle = answer
        })
        val intent: Intent = shadowOf(app).nextStartedActivity
        // Set up with that intent, the entry activity handles the response and has finished by the
        // end of setup.
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup().get()
        assertTrue(entry.isFinishing)
    }
}
