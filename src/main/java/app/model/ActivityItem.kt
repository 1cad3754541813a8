package app.model

import android.app.Activity
import com.coder.vincent.series.common_lib.lifecycle.ActivityState

/**
 * In memory wrapper for a single activity.
 */
data class ActivityItem(
    val activity: Activity,
    var state: ActivityState,
    var time: Long
)
