// Stand-in for the Umeng SDK (com.umeng), which no Maven registry here serves.
// Only its static context field is read by the project. No Umeng SDK starts here to fill it, so it
// holds the application context last handed to an analytics or share stand-in (null before that).
package com.umeng.commonsdk.stateless;

import android.content.Context;

public class UMSLEnvelopeBuild {

    public static Context mContext;

    /** Keeps the application context of the given one; used by the other Umeng stand-ins. */
    public static void keep(Context context) {
        if (context != null) {
            mContext = context.getApplicationContext();
        }
    }
}
