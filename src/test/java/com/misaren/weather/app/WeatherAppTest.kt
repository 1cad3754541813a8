package com.misaren.weather.app

import android.app.Activity
import app.util.ActivityCollector
import app.util2.CommonLib
import com.misaren.base.BaseApp
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WeatherAppTest {

    @Test
    fun startsFromTheManifestWithItsLibrariesAndTrackers() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is WeatherApp)
        // The application object must be the same instance BaseApp hands out as its context.
        assertSame(app, BaseApp.context)
        assertTrue(Hawk.isBuilt())
        // The system starts the manifest's providers with the app; Robolectric does it on first use.
        app.contentResolver.acquireContentProviderClient("com.misaren.weather.androidx-startup")!!.close()
        // androidx.startup ran CommonLibInitializer from the manifest.
        assertNotNull(CommonLib.activityCallbacks)

        // A plain Activity shows that the lifecycle callbacks registered at start reach any
        // activity, not only the app's own.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // AutoSize fits the 360dp design width to the screen.
        val metrics = activity.resources.displayMetrics
        // The density is rescaled so 360dp spans the width: a 1080 px wide screen gives 3.0,
        // within 0.01.
        assertEquals(metrics.widthPixels / 360f, metrics.density, 0.01f)
        // ActivityTracker put the activity in the collector, so finishAll ends it.
        ActivityCollector.instance.finishAll()
        assertTrue(activity.isFinishing)
    }
}
