/*
 * Receives callbacks from the WeChat SDK. onCreate builds an IWXAPI and passes the launching
 * intent to handleIntent, and onNewIntent does the same for later intents. The SDK then calls back
 * onReq or onResp on this activity, and each of those logs and finishes it.
 */
package com.misaren.growth.wxapi

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import androidx.appcompat.app.AppCompatActivity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.lang.ref.WeakReference
import log.Logger

class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {
    lateinit var api: IWXAPI
    lateinit var handler: WeakActivityHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false)
        handler = WeakActivityHandler(this)
        try {
            // Any exception thrown while the SDK parses the launch intent is printed and
            // swallowed, so onCreate still completes.
            api.handleIntent(intent, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Updating the stored intent first keeps getIntent() in step with the newest intent before
        // the SDK reads it.
        setIntent(intent)
        api.handleIntent(intent, this)
        Logger.log("intent")
    }


    override fun onReq(req: BaseReq?) {
        Logger.log("onReq")
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        Logger.log("onResp")
        finish()
    }


    /**
     * Reaches the activity only through a WeakReference, so queued messages cannot keep a finished
     * activity alive.
     */
    class WeakActivityHandler(wxEntryActivity: WXEntryActivity) : Handler() {
        private val activityRef = WeakReference(wxEntryActivity)

        // Messages are currently ignored.
        override fun handleMessage(msg: Message) {
        }
    }
}
