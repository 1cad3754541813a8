/*
 * Keeps ActivityCollector in step with the activity lifecycle. Each created activity is added and
 * each destroyed one is removed, after which the collector prints its component names, and every
 * resume is logged.
 */
package com.misaren.weather.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import app.util.ActivityCollector

class ActivityTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ActivityCollector.instance.addActivity(activity)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        // The short class name drops the package prefix when the class sits under the app package,
        // e.g. ".MainActivity".
        Log.e("WeatherApp", "activity name=" + activity.componentName.shortClassName)
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        ActivityCollector.instance.removeActivity(activity)
        ActivityCollector.instance.printComponentNames()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
    }


}
