package com.lib.app.core.tool;

import android.content.Intent;

public abstract class IntentExtras {
    public static boolean getBoolean(Intent intent, String str, boolean b) {
        return (intent == null || !intent.hasExtra(str)) ? b : intent.getBooleanExtra(str, b);
    }

    public static double getDouble(Intent intent, String str, double d) {
        if (intent == null || !intent.hasExtra(str)) return d;
        return intent.getDoubleExtra(str, d);
    }

    public static int getInt(Intent intent, String str, int i) {
        return (intent == null || !intent.hasExtra(str)) ? i : intent.getIntExtra(str, i);
    }

    public static <T> T getObject(Intent intent, String str, Class<T> cls, T obj) {
        T obj2 = null;
        if (intent != null && intent.hasExtra(str)) {
            obj2 = (T) JsonUtil.fromJson3(intent.getStringExtra(str), cls);
        }
        return obj2 == null ? obj : obj2;
    }

    public static long getLong(Intent intent, String str, long j) {
        return (intent == null || !intent.hasExtra(str)) ? j : intent.getLongExtra(str, j);
    }

    public static <T> T getSerializable(Intent intent, String str, T obj) {
        Object obj2 = null;
        if (intent != null && intent.hasExtra(str)) {
            obj2 = intent.getSerializableExtra(str);
        }
        return obj2 == null ? obj : (T) obj2;
    }

    public static String getString(Intent intent, String str) {
        String stringExtra = (intent == null || !intent.hasExtra(str)) ? null : intent.getStringExtra(str);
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
