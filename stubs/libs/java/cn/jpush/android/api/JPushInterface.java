// Stand-in for the JPush client SDK (cn.jpush.android), which no Maven registry here serves.
// A push service is not rebuilt: nothing registers with a push server, so the registration id is
// empty, and alias/tag calls and notification clearing change nothing.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public final class JPushInterface {

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    /** The id the push server gives the device; empty, as before any registration. */
    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void setSmartPushEnable(Context context, boolean enable) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
    }

    public static void deleteAlias(Context context, int sequence) {
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
    }

    public static void cleanTags(Context context, int sequence) {
    }

    public static void clearAllNotifications(Context context) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
