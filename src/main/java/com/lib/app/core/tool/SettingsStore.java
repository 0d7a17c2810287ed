/*
 * Typed wrappers over Hawk key-value storage for app settings; init must run with the Application
 * before any get or put. Some settings also draw on LocaleUtil's language id, and changing the
 * login type can clear data in AppPreferences.
 */
package com.lib.app.core.tool;

import android.app.Application;

import com.orhanobut.hawk.Hawk;

/**
 * App基础偏好设置
 */
public abstract class SettingsStore {

    public static void init(Application application) {
        Hawk.init(application).build();
    }

    public static <T> boolean put(String key, T value) {
        return Hawk.put(key, value);
    }

    public static <T> T get(String key, T fallback) {
        return Hawk.get(key, fallback);
    }

    public static boolean delete(String key) {
        return Hawk.delete(key);
    }

    public static int getTravelType() {
        // The cast assumes the value was stored as an int; a value of another type throws
        // ClassCastException.
        return (int) get("TravelType", 0);
    }

    public static void setTravelType(int travelType) {
        put("TravelType", travelType);
    }

    public static int getMapSource() {
        // With nothing stored, the map source is 2, the value WebMapKeyInfo then picks up.
        return (int) get("MapSource", 2);
    }

    public static void setMapSource(int d) {
        put("MapSource", d);
    }

    public static boolean isLoginTypeOne() {
        return (int) get("LoginType", 1) == 1;
    }

    public static void setLoginType(int type) {
        put("LoginType", type);
        // Switching to login type 2 also clears the stored currency through AppPreferences.
        if (type == 2) {
            AppPreferences.instance.clearCurrency();
        }
    }

    public static String getLanguage() {
        // Any language other than the two Chinese ids, Japanese included, reports "EN".
        return isChinese() ? "ZH" : "EN";
    }

    public static boolean isChinese() {
        int languageId = LocaleUtil.getLanguageCode();
        return languageId == 1 || languageId == 3;
    }

    public static boolean isEnglish() {
        int languageId = LocaleUtil.getLanguageCode();
        return languageId == 2;
    }

    /**
     * 获取车小程序中当前使用的版本
     */
    public static String getWapCarVersion() {
        return get("WapCarVersion", "1.0.0");
    }

    public static boolean isCityGridMode() {
        return (boolean) get("CityGridMode", true);
    }

    public static boolean isUseNewTrain() {
        return (int) get("UseNewTrain", 0) == 1;
    }

    public static void setUseNewTrain(boolean bool) {
        // Stored as 1 or 0 rather than a boolean, matching the int cast in isUseNewTrain.
        put("UseNewTrain", bool ? 1 : 0);
    }

    public static boolean isPrivacyProtected(){
       // Login type 1, also the default, reads IsPrivacyProtect; any other type reads
       // IsPersonPrivacyProtect, each false when unset.
       if (isLoginTypeOne()){
           return (boolean) get("IsPrivacyProtect",false);
       }else {
           return (boolean) get("IsPersonPrivacyProtect",false);
       }
    }
}
