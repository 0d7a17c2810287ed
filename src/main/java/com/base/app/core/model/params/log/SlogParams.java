/*
 * Builds one log record for an event. The constructor fixes Appid to "Android" and keeps the level
 * and title as given. It wraps the raw message in a SlogInfoEntity and stores the string
 * JsonUtil.toJson3 returns for it. It stamps Time once, from DateHelper.isoTimestamp.
 */
package com.base.app.core.model.params.log;

import com.lib.app.core.tool.JsonUtil;

import app.checkin.DateHelper;

public class SlogParams {
    private String Appid;
    private int Level;
    private String Message;
    private String Time;
    private String Title;

    public SlogParams(int level, String title, String message) {
        this.Appid = "Android";
        this.Level = level;
        this.Title = title;
        // Message holds the converted wrapper, not the raw text, while setMessage stores its
        // argument unchanged.
        this.Message = JsonUtil.toJson3(new SlogInfoEntity(message));
        // Time is fixed when the object is built; only setTime changes it later.
        this.Time = DateHelper.isoTimestamp();
    }

    public String getAppid() {
        return this.Appid;
    }

    public int getLevel() {
        return this.Level;
    }

    public String getMessage() {
        return this.Message;
    }

    public String getTime() {
        return this.Time;
    }

    public String getTitle() {
        return this.Title;
    }

    public void setAppid(String appid) {
        this.Appid = appid;
    }

    public void setLevel(int level) {
        this.Level = level;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public void setTime(String time) {
        this.Time = time;
    }

    public void setTitle(String title) {
        this.Title = title;
    }
}
