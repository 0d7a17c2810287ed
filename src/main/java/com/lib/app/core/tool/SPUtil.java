/*
 * Keeps app settings in Hawk storage under fixed string keys, each with a setter and a getter that
 * returns a default when the key was never written. init must run with the Application before any
 * put, get or delete, because those calls go straight to Hawk. The login type decides which
 * privacy key is read, and setting it to 2 clears the stored currency keys.
 */
package com.lib.app.core.tool;

import android.app.Application;

import com.orhanobut.hawk.Hawk;

public class SPUtil {
    public static boolean isUnit() {
        // An unset LoginType defaults to 1, so isUnit is true until another type is saved.
        return get("LoginType", 1) == 1;
    }

    public static boolean isPrivacyProtect() {
        return isUnit() ? get("IsPrivacyProtect", false) : get("IsPersonPrivacyProtect", false);
    }

    public static void setLoginType(int loginType) {
        put("LoginType", loginType);
        // Deleting the currency keys, rather than overwriting them, makes the currency getters
        // return their defaults (0, ￥, CNY) after a switch to type 2.
        if (loginType == 2) {
            delete("CurrencyType");
            delete("CurrencySymbol");
            delete("CurrencyCode");
        }
    }

    public static void setLanguageType(int languageType) {
        put("LanguageType", languageType);
    }

    public static int getLanguageType() {
        return get("LanguageType", 0);
    }

    public static boolean isLanguageCH() {
        // Uses the resolved code from LanguageUtil, so when nothing is saved the device locale
        // decides; codes 1 and 3 both count as Chinese.
        int languageType = LanguageUtil.getApiLanguageType();
        return languageType == 1 || languageType == 3;
    }

    public static boolean isLanguageEN() {
        int languageType = LanguageUtil.getApiLanguageType();
        return languageType == 2;
    }

    public static String getLanguageName() {
        // Any non-Chinese code, including 5, gives EN.
        return isLanguageCH() ? "ZH" : "EN";
    }

    /**
     * 设置地图源
     */
    public static void setMapSource(int mapSource) {
        put("MapSource", mapSource);
    }

    /**
     * 获取地图源
     */
    public static int getMapSource() {
        return get("MapSource", 2);
    }

    /**
     * 获取车机版本
     */
    public static String setWapCarVersion(String version) {
        put("WapCarVersion", version);
        // Returns the value just written by reading it back, with version as the fallback.
        return get("WapCarVersion", version);
    }

    /**
     * 获取车机版本
     */
    public static String getWapCarVersion() {
        return get("WapCarVersion", "1.0.0");
    }

    public static void setTravelType(int TravelType) {
        put("TravelType", TravelType);
    }

    public static int getTravelType() {
        return get("TravelType", 0);
    }

    public static void setCurrencyType(int CurrencyType) {
        put("CurrencyType", CurrencyType);
    }

    public static int getCurrencyType() {
        return get("CurrencyType", 0);
    }


    public static void setCurrencySymbol(String CurrencySymbol) {
        put("CurrencySymbol", CurrencySymbol);
    }

    public static String getCurrencySymbol(boolean selfDrive) {
        // selfDrive adds a leading minus sign; with the default symbol that gives "-￥".
        return selfDrive ? "-" + getCurrencySymbol() : getCurrencySymbol();
    }

    public static String getCurrencySymbol() {
        return get("CurrencySymbol", "￥");
    }


    public static void setCurrencyCode(String CurrencyCode) {
        put("CurrencyCode", CurrencyCode);
    }

    public static String getCurrencyCode() {
        return get("CurrencyCode", "CNY");
    }


    public static void init(Application application) {
        Hawk.init(application).build();
    }

    public static <T> boolean put(String key, T value) {
        return Hawk.put(key, value);
    }

    public static <T> T get(String key, T defaultValue) {
        // Returns defaultValue when the key has never been stored or has been deleted.
        return Hawk.get(key, defaultValue);
    }

    public static boolean delete(String key) {
        return Hawk.delete(key);
    }

    public static boolean deleteAll() {
        return Hawk.deleteAll();
    }
}
