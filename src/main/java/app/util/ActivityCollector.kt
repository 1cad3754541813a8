/*
 * Keeps a process-wide list of activities, created lazily under a lock, so that they can all be
 * finished in one call.
 */
package app.util

import android.app.Activity
import java.util.LinkedList
import java.util.Objects

/**
 *    Singleton that collects all created activities
 */
class ActivityCollector {
    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ActivityCollector() }
    }

    private val activities = LinkedList<Activity>()

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    /**
     * The list is cleared only after the loop, so it is not changed while being iterated; an
     * activity added twice is finished twice.
     */
    fun finishAll() {
        for (activity in activities) {
            activity.finish()
        }
        activities.clear()
    }

    fun printComponentNames() {
        for (activity in activities) {
            Objects.toString(activity.componentName)
        }
    }
}
