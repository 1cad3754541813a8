package com.misaren.weather

import android.app.Activity
import android.os.Looper
import apiclient.ApiClientFactory
import apiserver.ApiServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Not a test: README's start command. It opens the app as a user does, from the manifest's launcher
 * activity, under Robolectric and against the API stand-in on a free port of this machine, follows
 * the screens the app opens by itself and prints each one it reaches.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {

    @Test
    fun launch() {
        // Port 0 asks for any free port; set the api.port system property to pin one.
        val server = ApiServer.start(Integer.getInteger("api.port", 0))
        println("API stand-in at ${server.baseUrl()}")
        ApiClientFactory.baseUrl = server.baseUrl()
        val app = RuntimeEnvironment.getApplication()
        // Acquiring the startup provider runs the androidx.startup initializers, which the system
        // would run at process start; the client is closed at once.
        app.contentResolver.acquireContentProviderClient("${app.packageName}.androidx-startup")?.close()
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        while (intent != null) {
            val name = intent.component!!.className
            Robolectric.buildActivity(Class.forName(name).asSubclass(Activity::class.java), intent).setup()
            // Ten seconds of main-looper time let delayed posts, such as a timed hand-off to the
            // next screen, run before the next started activity is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
            println("Screen reached: $name")
            // Taking the intent consumes it; the loop stops at the first screen that opens nothing
            // by itself.
            intent = shadowOf(app).nextStartedActivity
        }
        server.stop()
    }
}
