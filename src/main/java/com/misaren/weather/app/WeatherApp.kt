/*
 * Application subclass that, after BaseApp's setup, registers one ActivityTracker for all activity
 * lifecycles.
 */
package com.misaren.weather.app

import com.misaren.base.BaseApp

class WeatherApp : BaseApp() {
    override fun onCreate() {
        super.onCreate()
        registerLifecycleTracker()
    }

    fun registerLifecycleTracker() {
        registerActivityLifecycleCallbacks(ActivityTracker())
    }
}
