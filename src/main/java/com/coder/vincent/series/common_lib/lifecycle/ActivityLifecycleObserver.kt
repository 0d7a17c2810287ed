/*
 * Mirrors activity lifecycle events into ActivityTracker, then forwards each event to the
 * listeners in callbacks. Creation pushes a new ActivityItem. Start, resume, pause and stop look
 * up the matching record, update its state and timestamp, and invoke its stateChangeCallbacks.
 * Destruction removes the record, then notifies and clears those callbacks. A separate count of
 * started activities, kept by the post-start and post-stop hooks, drives the tracker's foreground
 * flag.
 */
package com.coder.vincent.series.common_lib.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock
import app.ui.ActivityItem

class ActivityLifecycleObserver : Application.ActivityLifecycleCallbacks{
    /**
     * Net number of started activities: it is raised in onActivityPostStarted and lowered in
     * onActivityPostStopped. Foreground becomes false only when the count returns to zero.
     */
    private var startedCount = 0
    /**
     * External listeners. Each one receives an event after the tracker's record for it has been
     * updated. onActivityPostStarted and onActivityPostStopped are not forwarded.
     */
    val callbacks = mutableListOf<Application.ActivityLifecycleCallbacks>()
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Timestamps come from elapsedRealtime, a monotonic clock since boot, so they compare
        // reliably but are not wall-clock times.
        ActivityTracker.pushActivity(ActivityItem(activity, ActivityState.CREATED, SystemClock.elapsedRealtime()))
        callbacks.forEach{it.onActivityCreated(activity, savedInstanceState)}
    }

    override fun onActivityStarted(activity: Activity) {
        // An activity with no record, such as one created before this observer was registered, is
        // skipped silently but is still forwarded to callbacks.
        val activityItem = ActivityTracker.findActivityRecord {it.activity == activity}
        activityItem?.apply {
            this.activityState = ActivityState.STARTED
            this.stateTimestamp = SystemClock.elapsedRealtime()
            if (stateChangeCallbacks.isNotEmpty()){
                val liter = this.stateChangeCallbacks.iterator()
                while (liter.hasNext()){
                    val callback = liter.next()
                    // State and timestamp are set before the loop, so each callback sees the
                    // updated record along with the new state.
                    callback(this.activityState)
                }
            }
        }
        callbacks.forEach{it.onActivityStarted(activity)}
    }

    override fun onActivityPostStarted(activity: Activity) {
        super.onActivityPostStarted(activity)
        startedCount++
        if (startedCount > 0){
            ActivityTracker.setForeground(true)
        }
    }

    override fun onActivityPostStopped(activity: Activity) {
        startedCount--
        if (startedCount == 0){
            ActivityTracker.setForeground(false)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        val activityItem = ActivityTracker.findActivityRecord {it.activity == activity}
        activityItem?.apply {
            this.activityState = ActivityState.RESUMED
            this.stateTimestamp = SystemClock.elapsedRealtime()
            if (stateChangeCallbacks.isNotEmpty()){
                val liter = this.stateChangeCallbacks.iterator()
                while (liter.hasNext()){
                    val callback = liter.next()
                    callback(this.activityState)
                }
            }
        }
        callbacks.forEach{it.onActivityResumed(activity)}
    }

    override fun onActivityPaused(activity: Activity) {
        val activityItem = ActivityTracker.findActivityRecord {it.activity == activity}
        activityItem?.apply {
            this.activityState = ActivityState.PAUSED
            this.stateTimestamp = SystemClock.elapsedRealtime()
            if (stateChangeCallbacks.isNotEmpty()){
                val liter = this.stateChangeCallbacks.iterator()
                while (liter.hasNext()){
                    val callback = liter.next()
                    callback(this.activityState)
                }
            }
        }
        callbacks.forEach{it.onActivityPaused(activity)}
    }

    override fun onActivityStopped(activity: Activity) {
        val activityItem = ActivityTracker.findActivityRecord {it.activity == activity}
        activityItem?.apply {
            this.activityState = ActivityState.STOPPED
            this.stateTimestamp = SystemClock.elapsedRealtime()
            if (stateChangeCallbacks.isNotEmpty()) {
                val liter = this.stateChangeCallbacks.iterator()
                while (liter.hasNext()) {
                    val callback = liter.next()
                    callback(this.activityState)
                }
            }
        }
        callbacks.forEach{it.onActivityStopped(activity)}
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        callbacks.forEach{it.onActivitySaveInstanceState(activity, outState)}
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Removing the record before notifying means the callbacks run after it has left the
        // stack.
        val activityItem = ActivityTracker.removeActivity(activity)
        activityItem?.apply {
            this.activityState = ActivityState.DESTROYED
            this.stateTimestamp = SystemClock.elapsedRealtime()
            if (stateChangeCallbacks.isNotEmpty()) {
                val liter = this.stateChangeCallbacks.iterator()
                while (liter.hasNext()) {
                    val callback = liter.next()
                    callback(this.activityState)
                    // Each callback is removed after it runs, so it fires once. clear() then
                    // empties whatever remains.
                    liter.remove()
                }
                stateChangeCallbacks.clear()
            }
        }
        callbacks.forEach{it.onActivityDestroyed(activity)}
    }
}
