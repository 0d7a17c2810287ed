/*
 * Forwards named analytics events to Umeng's MobclickAgent, dropping any call whose key
 * StringUtils.isNotEmpty rejects.
 */
package com.lib.app.core.tool;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import app.util.StringUtils;

public final class EventTracker {

    public static final EventTracker INSTANCE = new EventTracker();

    public static void trackEvent(Context context, String key) {
        if (StringUtils.isNotEmpty(key)) {
            MobclickAgent.onEvent(context, key);
        }
    }
}
