// Stand-in for the Umeng SDK (com.umeng), which no Maven registry here serves.
// Debug log: writes to logcat.
package com.umeng.commonsdk.statistics.common;

import android.util.Log;

public class MLog {

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
