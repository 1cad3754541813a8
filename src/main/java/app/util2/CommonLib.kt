/*
 * Initializes the library once: the first init call registers an activity lifecycle tracker, keeps
 * it in activityCallbacks and initializes AppContext, and later calls return early.
 */
package app.util2

import android.app.Application
import app.activitytrack.ActivityLifecycleTracker

object CommonLib {
    private val lock = Any()
    private var initialized = false
    var enabled = false //日志开关

    var activityCallbacks: ActivityLifecycleTracker? = null

    //Log TAG
    @Suppress("MemberVisibilityCanPrivate")
    var TAG = "VincentSeries"

    fun init(app: Application) {
        // Only the flag check and set are locked; the setup after it runs outside the lock.
        synchronized(lock) {
            if (initialized) {
                return
            }
            initialized = true
        }

        val callbacks = ActivityLifecycleTracker()
        app.registerActivityLifecycleCallbacks(callbacks)
        activityCallbacks = callbacks
        AppContext.init(app)

        AppContext.logDebug("vincent-series lib initialized.")
    }
}
