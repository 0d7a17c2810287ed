/*
 * Chooses the app's locale and works out its numeric language code. setLocale writes the current
 * default locale into a context's resources. setLanguage instead applies the locale for the code
 * saved through SPUtil, using the system locale when that code is unset or unknown.
 * getApiLanguageType returns the saved code, or derives one from the default locale's language and
 * country when it is 0; getWebLanguageType renumbers that code for web pages, and getLanguageType
 * derives a code from the locale alone.
 */
package com.lib.app.core.tool;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.webkit.WebView;

import com.umeng.commonsdk.statistics.common.MLog;

import java.util.Locale;

// 语言类型：1=简体中文 2=英文 3=繁体中文 5=日文
public class LanguageUtil {

    /**
     * Returns the context it was given, after writing the default locale into that context's
     * resource configuration in place.
     */
    public static Context setLocale(Context context) {
        // 切换语言
        Locale locale = LanguageUtil.getAppLocale();
        context = updateResources(context, locale);
        return context;
    }

    public static void setLanguage(Context context) {
        // The WebView is created and destroyed before the locale is written, so the resource
        // update happens after WebView initialisation rather than before it.
        WebView webView = new WebView(context);
        webView.destroy();
        Locale  locale = getSetLanguageLocale();
        // 获取app 语言
        updateResources(context, locale);
    }

    // 获取系统语言后 设置应用语言
    private static Context updateResources(Context context, Locale locale) {
        // The configuration from getResources() is changed in place and then pushed back with
        // updateConfiguration, so later resource lookups through this context use the new locale.
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        Resources res = context.getResources();
        res.updateConfiguration(configuration, res.getDisplayMetrics());
        return context;
    }

    // 根据设置的语言类型取对应的语言，未设置时取系统语言
    private static Locale getSetLanguageLocale() {

        Locale locale = null;
        // Codes 1, 2, 3 and 5 select fixed locales. 0 (nothing saved) and any other value fall
        // back to the system locale; for example, a saved 4 behaves like no setting.
        int languageType = SPUtil.getLanguageType();
        switch (languageType) {
            case 1: {
                locale = new Locale("zh", "CN");
                break;
            }
            case 3: {
                locale = new Locale("zh", "TW");
                break;
            }
            case 2: {
                locale = Locale.US;
                break;
            }
            case 5: {
                locale = Locale.JAPAN;
                break;
            }
            default: {
                locale = getSystemLocale();
            }
        }
        return locale;
    }

    // 获取系统语言
    private static Locale getSystemLocale() {
        Locale locale = null;
        {
            // Resources.getSystem() reflects the device configuration rather than the app's
            // resources, so this still returns the system choice after updateResources has changed
            // the app's locale.
            Resources resources = Resources.getSystem();
            Configuration configuration = resources.getConfiguration();
            locale = configuration.locale;
            MLog.d("SNN", "系统获取  ：getLanguage : " + Locale.getDefault().getLanguage());
        }
        return locale;
    }

    private static Locale getAppLocale() {
        Locale locale = null;
        // 7.0获取方式有变化
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 the first entry of the default LocaleList is the top preferred locale.
            locale = LocaleList.getDefault().get(0);
        } else {
            locale = Locale.getDefault();
        }
        MLog.d("SNN", " 版本 获取 getLanguage : " + locale.getLanguage());
        return locale;
    }


    public static int getApiLanguageType() {
        int languageType = SPUtil.getLanguageType();
        Locale locale = Locale.getDefault();
        // 未设置语言时按系统语言判断
        if (languageType == 0) {
            // Language and country are joined, so zh with HK gives "zh-HK" and code 3. A locale
            // without a country, or any pair not listed such as "en-GB", falls to 1.
            switch (locale.getLanguage() + "-" + locale.getCountry()) {
                case "en-US":
                    return 2;
                case "ja-JP":
                    return 5;
                case "zh-HK":
                case "zh-TW":
                    return 3;
                default:
                    return 1;
            }
        }
        return languageType;
    }

    public static int getWebLanguageType() {
        // Only 5 is remapped; every other code passes through unchanged.
        int type = getApiLanguageType();
        // 网页端日文类型为 4
        return type == 5 ? 4 : type;
    }

    /**
     * Unlike getApiLanguageType, this ignores the saved code and always derives from the default
     * locale, using the same table.
     */
    public static int getLanguageType() {
        Locale locale = Locale.getDefault();
        switch (locale.getLanguage() + "-" + locale.getCountry()) {
            case "en-US":
                return 2;
            case "ja-JP":
                return 5;
            case "zh-HK":
            case "zh-TW":
                return 3;
            default:
                return 1;
        }
    }

}
