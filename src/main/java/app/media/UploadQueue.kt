package app.media

import apiclient.ApiClientFactory
import com.misaren.weather.data.bean.State
import com.misaren.weather.data.bean.UploadBean
import com.qiniu.android.common.FixedZone
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import org.greenrobot.eventbus.EventBus
import java.net.URI
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue

/**
 * Uploads queued files one after another with the Qiniu SDK, to the upload host of the base-URL
 * setting (the API server's host). Each finished bean is posted on EventBus with its state, and on
 * success with its URL: base URL + "files/" + key.
 */
class UploadQueue private constructor() {
    private val queue = LinkedBlockingQueue<UploadBean>()
    /**
     * One daemon thread runs the uploads one at a time in queue order and does not keep the
     * process alive.
     */
    private val uploadThread = Executors.newSingleThreadExecutor { Thread(it, "UploadQueue").apply { isDaemon = true } }

    fun enqueue(bean: UploadBean) {
        // The state is set before queuing, so the bean reads Uploading while it waits.
        bean.state = State.Uploading
        queue.put(bean)
    }

    /** Hands every queued bean to the upload thread, which uploads them one after another. */
    fun startUploadThread() {
        while (true) {
            // poll never blocks, so the loop stops once the queue is empty. Beans enqueued later
            // wait for the next call.
            val bean = queue.poll() ?: break
            uploadThread.execute { upload(bean) }
        }
    }

    private fun upload(bean: UploadBean) {
        val baseUrl = ApiClientFactory.serverUrl()
        // authority is the host plus any port, which the SDK takes as the upload host.
        val base = URI(baseUrl)
        val config = Configuration.Builder()
            .zone(FixedZone(arrayOf(base.authority)))
            .useHttps(base.scheme == "https")
            .build()
        // Options of its own: the SDK's defaults trip over their own empty parameter map.
        val options = UploadOptions(hashMapOf(), null, false, null, null)
        // syncPut blocks until the upload ends, which is why it runs on the upload thread.
        val info = UploadManager(config).syncPut(bean.file, bean.key, bean.token, options)
        if (info.isOK) {
            bean.state = State.Success
            // A key "a.jpg" gives baseUrl + "files/a.jpg".
            bean.netUrl = baseUrl + "files/" + bean.key
        } else {
            bean.state = State.Fail
        }
        // Posted from the upload thread after success and failure alike.
        EventBus.getDefault().post(bean)
    }

    companion object {
        val instance by lazy { UploadQueue() }
    }
}
