/*
 * Keeps activity records in a LinkedList used as a stack: push adds at the head, so remove and
 * findActivity scan from the newest record and stop at the first match.
 */
package app.activitytrack

import android.app.Activity
import app.model.ActivityItem as ActivityRecord
import app.util2.AppContext
import java.util.LinkedList

/**
 * Stack of tracked activity records, newest first.
 */
object ActivityStack {
    private val activityStack = LinkedList<ActivityRecord>()

    @JvmStatic
    fun push(item: ActivityRecord) {
        activityStack.push(item)
        AppContext.logDebug("push the activity[${item.activity}].")
    }

    /**
     * Removes only the newest record whose activity equals the argument and returns it, or returns
     * null when nothing matches or the stack is empty; pushes and removals are logged through
     * AppContext.logDebug.
     */
    @JvmStatic
    fun remove(activity: Activity): ActivityRecord? {
        val iterator = activityStack.listIterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next.activity == activity) {
                iterator.remove()
                AppContext.logDebug("remove the activity[$activity].")
                return next
            }
        }

        return null
    }

    @JvmStatic
    fun findActivity(condition: (ActivityRecord) -> Boolean): ActivityRecord? {
        val iterator = activityStack.listIterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (condition.invoke(next)) {
                return next
            }
        }

        return null
    }

    @JvmStatic
    fun isEmpty(): Boolean {
        return activityStack.isEmpty()
    }
}
