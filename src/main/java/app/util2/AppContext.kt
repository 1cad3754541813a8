/*
 * Holds the Application as a process-wide context and provides helpers built on it for inflation,
 * notification and permission checks, overlay checks, debug logging and the window manager. init
 * must run before any member that reads context, or the lateinit property throws.
 */
package app.util2

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

object AppContext {
    val layoutInflater get() = LayoutInflater.from(context)
    lateinit var context: Application internal set

    fun init(context: Application) {
        this.context = context
    }

    //是否已经打开通知权限
    val isNotificationEnabled get() = NotificationManagerCompat.from(context).areNotificationsEnabled()

    fun hasPermission(permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Below API 23 the overlay right is checked as an ordinary manifest permission; from API 23
     * on, Settings.canDrawOverlays decides.
     */
    fun hasOverlayPermission(): Boolean = if (isBelowSdk(Build.VERSION_CODES.M)) {
        hasPermission(Manifest.permission.SYSTEM_ALERT_WINDOW)
    } else {
        Settings.canDrawOverlays(context)
    }

    fun logDebug(msg: String) {
        if (CommonLib.enabled) {
            Log.d(CommonLib.TAG, msg)
        }
    }

    /**
     * For example, on SDK 21 isBelowSdk(23) is true.
     */
    fun isBelowSdk(level: Int) = Build.VERSION.SDK_INT < level

    /**
     * 获取窗口管理器
     */
    @Suppress("DEPRECATION")
    fun getWindowManager(): WindowManager =
        context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
}
