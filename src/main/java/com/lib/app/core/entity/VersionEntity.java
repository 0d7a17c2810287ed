/*
 * Serializable record of an app version notice: whether to prompt the user, the version number,
 * description text and a file path, all strings except the prompt flag.
 */
package com.lib.app.core.entity;

import java.io.Serializable;

/**
 * Implementing Serializable lets the object travel in an Intent as a Serializable extra, which
 * IntentExtras.getSerializable reads back.
 */
public class VersionEntity implements Serializable {

    /**
     * 是否提示
     */
    private boolean Remind;

    /**
     * 版本号
     */
    private String VersionNumber;

    /**
     * 版本信息
     */
    private String Info;

    /**
     * 文件路径
     */
    private String FilePath;

    public String getFilePath() {
        return FilePath;
    }

    public String getInfo() {
        return Info;
    }

    public String getVersionNumber() {
        return VersionNumber;
    }

    public boolean isRemind() {
        return Remind;
    }

    public void setFilePath(String filePath) {
        FilePath = filePath;
    }

    public void setInfo(String info) {
        Info = info;
    }

    public void setRemind(boolean remind) {
        Remind = remind;
    }

    public void setVersionNumber(String versionNumber) {
        VersionNumber = versionNumber;
    }
}
