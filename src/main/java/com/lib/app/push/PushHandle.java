/*
 * Static relay that holds one IPush handler. setHandle replaces it, and each skipNext call
 * forwards to that handler or does nothing when none is set.
 */
package com.lib.app.push;

import android.content.Context;
import android.os.Bundle;

public class PushHandle {
    private static IPush iPush;

    public static void setHandle(IPush iPush) {
        PushHandle.iPush = iPush;
    }

    public static void skipNext(Context context, String extraInfo) {
        if(iPush != null){
            iPush.skipNext(context,extraInfo);
        }
    }

    public static void skipNext(Context context, Bundle extras) {
        if(iPush != null){
            iPush.skipNext(context,extras);
        }
    }


}
