package com.misaren.weather.ui

import android.app.Application
import androidx.startup.AppInitializer
import app.util2.CommonLib
import org.robolectric.RuntimeEnvironment

/**
 * Starts the manifest's providers as the system does with the app. A process starts once, but
 * Robolectric keeps statics between tests, so the one-shot guards of the last app go first.
 */
fun startAppProviders(): Application {
        // Clears the AppInitializer singleton so the next startup runs every initializer again.
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        // Resets CommonLib's one-time guard, which would otherwise skip initialization.
        CommonLib::class.java.getDeclaredField("initialized").apply { isAccessible = true }.set(null, false)
        val app = RuntimeEnvironment.getApplication()
        // Acquiring the client makes Robolectric create the startup provider, which runs the
        // initializers. The client is closed right away.
        app.contentResolver.acquireContentProviderClient("${app.packageName}.androidx-startup")!!.close()
        return app
}
