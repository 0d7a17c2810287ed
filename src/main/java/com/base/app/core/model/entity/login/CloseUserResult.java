/*
 * Carries a Chinese and an English CloseUserInfoEntity and lets callers read the one that matches
 * the app's language setting through getInitInfo.
 */
package com.base.app.core.model.entity.login;

import com.lib.app.core.tool.SettingsStore;

public class CloseUserResult {
    /**
     * 简体中文
     */
    private CloseUserInfoEntity ChineseInfo;
    /**
     * 英文
     */
    private CloseUserInfoEntity EnglishInfo;

    public CloseUserInfoEntity getChineseInfo() {
        return ChineseInfo;
    }

    public CloseUserInfoEntity getEnglishInfo() {
        return EnglishInfo;
    }

    /**
     * Reads SettingsStore.isEnglish() on each call, so the choice follows the current setting. It
     * returns null when the chosen language's entity was never set, even if the other one was.
     */
    public CloseUserInfoEntity getInitInfo() {
        return SettingsStore.isEnglish() ? EnglishInfo : ChineseInfo;
    }

    public void setChineseInfo(CloseUserInfoEntity chineseInfo) {
        ChineseInfo = chineseInfo;
    }

    public void setEnglishInfo(CloseUserInfoEntity englishInfo) {
        EnglishInfo = englishInfo;
    }
}
