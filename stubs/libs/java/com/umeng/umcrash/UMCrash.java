// Stand-in for the Umeng SDK (com.umeng), which no Maven registry here serves.
// Crash reporting is not rebuilt: a custom log goes to logcat instead of a crash server.
package com.umeng.umcrash;

import android.util.Log;

public class UMCrash {

    public static void generateCustomLog(Throwable throwable, String type) {
        Log.e("UMCrash", String.valueOf(type), throwable);
    }
}
