package share

import android.content.Context
import android.graphics.Bitmap
import app.util.ToastUtil
import com.misaren.weather.R
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.ByteArrayOutputStream

/**
 * Shares a picture to WeChat through its open SDK.
 */
object ShareHelper {
    /** The app id that WXEntryActivity registers too. */
    private const val WX_APP_ID = "YOUR_WX_APP_ID"
    /**
     * This is the thumbnail width in pixels; its height keeps the ratio, so 600x400 gives 150x100.
     */
    private const val THUMB_SIZE = 150

    /**
     * scene 1 sends the picture to a chat, 2 to the timeline. Without WeChat on the device it only
     * shows a toast.
     */
    fun share(context: Context, bitmap: Bitmap, description: String, scene: Int) {
        // false turns off the SDK's signature check.
        val api = WXAPIFactory.createWXAPI(context, WX_APP_ID, false)
        if (!api.isWXAppInstalled) {
            ToastUtil.show(context, context.getString(R.string.wx_not_installed))
            return
        }
        // The app id is registered with WeChat before the request is sent.
        api.registerApp(WX_APP_ID)
        api.sendReq(request(bitmap, description, scene))
    }

    /** The request that share sends: the picture, its thumbnail and the scene for 1 or 2. */
    fun request(bitmap: Bitmap, description: String, scene: Int): SendMessageToWX.Req {
        val message = WXMediaMessage(WXImageObject(bitmap))
        message.description = description
        // WeChat needs a small thumbnail (under 64 KB) beside the picture.
        val thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE * bitmap.height / bitmap.width, true)
        message.thumbData = ByteArrayOutputStream().use {
            // JPEG at quality 80; use closes the stream after the bytes are taken.
            thumb.compress(Bitmap.CompressFormat.JPEG, 80, it)
            it.toByteArray()
        }
        val req = SendMessageToWX.Req()
        // The time makes each transaction distinct, so WeChat's reply can be matched to this
        // request.
        req.transaction = "img" + System.currentTimeMillis()
        req.message = message
        // Every scene other than 2, including 0 or 3, goes to a chat.
        req.scene = if (scene == 2) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        return req
    }
}
