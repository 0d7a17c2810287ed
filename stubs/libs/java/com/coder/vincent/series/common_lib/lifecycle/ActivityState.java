// Stand-in for SmartToast's common library enum ActivityState (com.coder.vincent.series.common_lib),
// which no Maven registry here serves and the project does not hold: the lifecycle states that the
// project's ActivityLifecycleObserver records for each activity.
package com.coder.vincent.series.common_lib.lifecycle;

public enum ActivityState {
    CREATED, STARTED, RESUMED, PAUSED, STOPPED, DESTROYED
}
