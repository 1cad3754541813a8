/*
 * Shows toasts through one shared Toast that is rebuilt only when needed.
 */
package app.util

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Toast
import com.misaren.base.BaseApp

object ToastUtil {

    private var toast: Toast? = null
    private var lastShownTime: Long = 0
    private var lastMessage: String? = null

    var enabled = true

    @SuppressLint("ShowToast")
    fun show(context: Context? = BaseApp.context, message: CharSequence, duration: Int = Toast.LENGTH_SHORT) {
        if (!enabled) return

        if (toast == null) {
            toast = Toast.makeText(context, message, duration)
            lastShownTime = System.currentTimeMillis()
        } else if (message.toString() != lastMessage) {
            toast?.cancel()
            toast = Toast.makeText(context, message, duration)
            lastShownTime = System.currentTimeMillis()
        } else if (System.currentTimeMillis() - lastShownTime > 2000) {
            toast?.cancel()
            toast = Toast.makeText(context, message, duration)
            lastShownTime = System.currentTimeMillis()
        }

        toast?.show()
        lastMessage = message.toString()
    }
}
