package com.zenvevan.melvelin.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.lib.app.core.tool.SPUtil;

import java.util.Locale;

/**
 * Applies the old app's language choice (the "isEnglish" setting) to the resources; missing from
 * the tree, written from its callers.
 */
public class LanguageUtil {

    public static void set(Context context) {
        boolean isEnglish = SPUtil.get("isEnglish", false);
        Locale locale = isEnglish ? Locale.ENGLISH : Locale.SIMPLIFIED_CHINESE;
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
