/*
 * Null-safe readers for Intent extras: each returns its default when the intent is null or lacks
 * the key, so callers need no checks of their own. Objects travel either as JSON strings parsed by
 * JsonUtil.fromJson3 or as Serializable extras.
 */
package com.lib.app.core.tool;

import android.content.Intent;

public abstract class IntentExtras {
    public static boolean getBoolean(Intent intent, String key, boolean defaultValue) {
        return (intent == null || !intent.hasExtra(key)) ? defaultValue : intent.getBooleanExtra(key, defaultValue);
    }

    public static double getDouble(Intent intent, String key, double defaultValue) {
        if (intent == null || !intent.hasExtra(key)) return defaultValue;
        return intent.getDoubleExtra(key, defaultValue);
    }

    public static int getInt(Intent intent, String key, int defaultValue) {
        return (intent == null || !intent.hasExtra(key)) ? defaultValue : intent.getIntExtra(key, defaultValue);
    }

    public static <T> T getObject(Intent intent, String key, Class<T> cls, T defaultValue) {
        T value = null;
        if (intent != null && intent.hasExtra(key)) {
            // A present key holding empty or unparseable JSON makes fromJson3 return null, so the
            // default is returned.
            value = JsonUtil.fromJson3(intent.getStringExtra(key), cls);
        }
        return value == null ? defaultValue : value;
    }

    public static long getLong(Intent intent, String key, long defaultValue) {
        return (intent == null || !intent.hasExtra(key)) ? defaultValue : intent.getLongExtra(key, defaultValue);
    }

    public static <T> T getSerializable(Intent intent, String key, T defaultValue) {
        Object value = null;
        if (intent != null && intent.hasExtra(key)) {
            value = intent.getSerializableExtra(key);
        }
        // The cast is unchecked because of erasure: a stored value of the wrong type fails with
        // ClassCastException where the caller uses it, not here.
        return value == null ? defaultValue : (T) value;
    }

    public static String getString(Intent intent, String key) {
        // Unlike getStringWithDefault, an absent or null extra yields an empty string, never null.
        String stringExtra = (intent == null || !intent.hasExtra(key)) ? null : intent.getStringExtra(key);
        return stringExtra == null ? "" : stringExtra;
    }

    public static String getStringWithDefault(Intent intent, String key, String defaultValue) {
        String value = null;
        if (intent != null && intent.hasExtra(key)) {
            value = intent.getStringExtra(key);
        }
        return value == null ? defaultValue : value;
    }
}
