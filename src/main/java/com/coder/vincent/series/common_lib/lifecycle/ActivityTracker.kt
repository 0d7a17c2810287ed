/*
 * A process-wide stack of ActivityItem records plus a foreground flag, both fed by the lifecycle
 * observer. pushActivity adds records at the head, and lookups scan from the head, so they meet
 * the newest activity first. removeActivity drops only the first matching record.
 */
package com.coder.vincent.series.common_lib.lifecycle

import android.app.Activity
import core.AppLogger
import app.ui.ActivityItem
import java.util.LinkedList

object ActivityTracker {
    private val activityStack: LinkedList<ActivityItem> = LinkedList()
    /**
     * Starts true, before any post-start or post-stop event has updated it.
     */
    private var isForeground = true

    internal fun findActivityRecord(condition: (ActivityItem)-> Boolean) : ActivityItem?{
        val iterator = activityStack.listIterator()
        while (iterator.hasNext()){
            val activityItem = iterator.next()
            if (condition(activityItem)) return activityItem
        }
        return null
    }

    val isStackEmpty get() = activityStack.isEmpty()

    val hasVisibleActivity get(): Boolean{
        // False when backgrounded, or when the only record is still CREATED, as with the first
        // activity before onActivityStarted.
        return isForeground && !(activityStack.size == 1 && activityStack.first.activityState == ActivityState.CREATED)
    }

    internal fun setForeground(value: Boolean){
        isForeground = value
    }

    internal fun pushActivity(activityItem: ActivityItem){
        activityStack.push(activityItem)
        AppLogger.log("push the activity[${activityItem.activity}].")
    }

    internal fun removeActivity(activity: Activity): ActivityItem?{
        val iterator = activityStack.listIterator()
        while (iterator.hasNext()){
            val activityItem = iterator.next()
            if (activityItem.activity == activity){
                iterator.remove()
                AppLogger.log("remove the activity[$activity].")
                return activityItem
            }
        }
        return null
    }
}
