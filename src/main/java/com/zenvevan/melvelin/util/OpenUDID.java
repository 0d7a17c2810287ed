package com.zenvevan.melvelin.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

/**
 * Device identifier of the old app, missing from the tree; written from its callers: syncContext
 * keeps one identifier per installation (ANDROID_ID, or a random UUID where that is absent).
 */
public class OpenUDID {

    private static final String PREFS_NAME = "openudid_prefs";
    private static final String PREF_KEY = "openudid";
    private static String openUDID;

    public static void syncContext(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        openUDID = prefs.getString(PREF_KEY, null);
        if (openUDID == null) {
            openUDID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (openUDID == null || openUDID.length() < 15) {
                openUDID = UUID.randomUUID().toString();
            }
            prefs.edit().putString(PREF_KEY, openUDID).apply();
        }
    }
}
