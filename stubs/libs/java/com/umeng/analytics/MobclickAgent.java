// Stand-in for the Umeng SDK (com.umeng), which no Maven registry here serves.
// Analytics is not rebuilt: events and page views are not sent anywhere.
package com.umeng.analytics;

import android.content.Context;

import com.umeng.commonsdk.stateless.UMSLEnvelopeBuild;

public class MobclickAgent {

    public static void onEvent(Context context, String eventId) {
        UMSLEnvelopeBuild.keep(context);
    }

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }

    public static void onResume(Context context) {
        UMSLEnvelopeBuild.keep(context);
    }

    public static void onPause(Context context) {
    }
}
