package com.coder.vincent.series.common_lib.lifecycle

/**
 * The lifecycle state last seen for a tracked activity.
 */
enum class ActivityState {
    /**
     * Listed in lifecycle order. Reordering changes ordinal and compareTo results.
     */
    CREATED, STARTED, RESUMED, PAUSED, STOPPED, DESTROYED
}
