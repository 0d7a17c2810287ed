// Stand-in for the Umeng APM network monitor (com.efs.sdk.net), which no Maven registry here serves.
// Performance monitoring is not rebuilt: the event listener records nothing.
package com.efs.sdk.net;

import okhttp3.EventListener;

public class OkHttpListener extends EventListener {

    public static EventListener.Factory get() {
        return call -> new OkHttpListener();
    }
}
