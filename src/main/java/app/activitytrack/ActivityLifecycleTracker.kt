/*
 * Mirrors each activity's lifecycle into ActivityStack and passes the same events on to the
 * listeners in callbacks. On creation it pushes a new record marked CREATED and stamped with
 * SystemClock.elapsedRealtime(). Start, resume, pause and stop look up that record by activity and
 * overwrite its state and time, and destruction takes the record out of the stack. In every
 * handler the record is updated before any listener runs, so a listener that queries ActivityStack
 * sees the new state.
 */
package app.activitytrack

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock
import app.model.ActivityItem as ActivityRecord
import com.coder.vincent.series.common_lib.lifecycle.ActivityState

class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
    /**
     * Listeners run in list order after the tracker's own bookkeeping, and each one gets the same
     * arguments the tracker received.
     */
    private val callbacks = ArrayList<Application.ActivityLifecycleCallbacks>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ActivityStack.push(
            ActivityRecord(
                activity = activity,
                state = ActivityState.CREATED,
                time = SystemClock.elapsedRealtime()
            )
        )

        callbacks.forEach {
            it.onActivityCreated(activity, savedInstanceState)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        // An activity that has no record, such as one created before this tracker was registered,
        // is skipped here but is still passed on to the listeners.
        ActivityStack.findActivity { it.activity == activity }?.let {
            it.state = ActivityState.STARTED
            it.time = SystemClock.elapsedRealtime()
        }

        callbacks.forEach {
            it.onActivityStarted(activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        ActivityStack.findActivity { it.activity == activity }?.let {
            it.state = ActivityState.RESUMED
            it.time = SystemClock.elapsedRealtime()
        }

        callbacks.forEach {
            it.onActivityResumed(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        ActivityStack.findActivity { it.activity == activity }?.let {
            it.state = ActivityState.PAUSED
            it.time = SystemClock.elapsedRealtime()
        }

        callbacks.forEach {
            it.onActivityPaused(activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        ActivityStack.findActivity { it.activity == activity }?.let {
            it.state = ActivityState.STOPPED
            it.time = SystemClock.elapsedRealtime()
        }

        callbacks.forEach {
            it.onActivityStopped(activity)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        // The record is removed first, so DESTROYED is seen only through references held
        // elsewhere, never through findActivity.
        ActivityStack.remove(activity)?.let {
            it.state = ActivityState.DESTROYED
            it.time = SystemClock.elapsedRealtime()
        }

        callbacks.forEach {
            it.onActivityDestroyed(activity)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        callbacks.forEach {
            it.onActivitySaveInstanceState(activity, outState)
        }
    }

}
