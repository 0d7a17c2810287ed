/*
 * Maps between the app's numeric language ids and Locales, and applies the chosen Locale to a
 * Context's resources. The id stored in AppPreferences wins; 0 means unset and falls back to the
 * device locale. getLanguageCodeForApi passes the same id to the API with Japanese renumbered.
 */
package com.lib.app.core.tool;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.umeng.commonsdk.statistics.common.MLog;

import java.util.Locale;

/**
 * Description:多国语言的设置
 */

public abstract class LocaleUtil {

    /**
     * 获取语言种类ID
     *
     * @return 语言种类ID
     */
    public static int getLanguageCode() {
        int languageId = AppPreferences.instance.getLanguage();
        // With no stored id, the language-country pair picks one: "zh-HK" gives 3, while "en-GB"
        // or "zh-CN" matches no case and gives 1.
        if (languageId == 0) {
            Locale locale = Locale.getDefault();
            String currKey = locale.getLanguage() + "-" + locale.getCountry();
            switch (currKey) {
                case "zh-TW":
                case "zh-HK":
                    languageId = 3;
                    break;
                case "en-US":
                    languageId = 2;
                    break;
                case "ja-JP":
                    languageId = 5;
                    break;
                default:
                    languageId = 1;
                    break;
            }
        }
        return languageId;
    }

    /**
     * 从系统Locale判断语言ID（不使用偏好设置）
     *
     * @return 语言种类ID
     */
    public static int getLanguageCodeFromLocale() {
        // Same mapping as the fallback in getLanguageCode, but the stored preference is ignored.
        Locale locale = Locale.getDefault();
        String currKey = locale.getLanguage() + "-" + locale.getCountry();
        switch (currKey) {
            case "zh-TW":
            case "zh-HK":
                return 3;
            case "en-US":
                return 2;
            case "ja-JP":
                return 5;
            default:
                return 1;
        }
    }

    /**
     * 获取应用Locale
     * @return 应用Locale
     */
    public static Locale getAppLocale() {
        int languageId = AppPreferences.instance.getLanguage();
        Locale locale;
        switch (languageId) {
            case 1:
                locale = new Locale("zh", "CN");
                break;
            case 2:
                locale = Locale.US;
                break;
            case 3:
                locale = new Locale("zh", "TW");
                break;
            case 5:
                locale = Locale.JAPAN;
                break;
            default:
                // A stored 0, or any id outside 1, 2, 3 and 5 such as 4, uses the device locale.
                locale = getSystemLocale();
                break;
        }
        return locale;
    }

    /**
     * 获取系统Locale
     * @return 系统Locale
     */
    public static Locale getSystemLocale() {
        // Resources.getSystem() reflects the device setting, unaffected by setLocale changes made
        // to the app's own resources.
        Locale locale = Resources.getSystem().getConfiguration().locale;
        MLog.d("SNN", "系统获取  ：getLanguage : " + Locale.getDefault().getLanguage());
        return locale;
    }

    /**
     * 语言种类：从界面上获取
     * int 默认为 1
     * 简体中文：1
     * 英文 ：2
     * 繁体中文：3
     * 日文：5
     * <p/>
     * 日文在接口中传 4
     *
     * @return 语言种类ID
     */
    public static int getLanguageCodeForApi() {
        int languageId = getLanguageCode();
        if (languageId == 5) {
            // Japanese is 5 inside the app but 4 for the API, so a ja-JP device with no stored
            // choice sends 4.
            languageId = 4;
        }
        return languageId;
    }

    /**
     * 应用语言设置
     * @param context 上下文对象
     */
    public static void applyLocale(Context context) {
        if (context != null) {
            setLocale(context, getAppLocale());
        }
    }

    /**
     * 设置环境信息 包括语言
     * @param context 上下文对象
     * @param locale 目标Locale
     * @return Context对象
     */
    public static Context setLocale(Context context, Locale locale) {
        // The Configuration from the resources is changed in place and pushed back through
        // updateConfiguration; the same context is returned, not a wrapped one.
        Configuration config = context.getResources().getConfiguration();
        config.setLocale(locale);
        Resources res = context.getResources();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return context;
    }
}
