/*
 * Describes one tracked event: a type code, a description, the current and previous page names,
 * and a timestamp string stamped when the object is built.
 */
package com.lib.app.core.entity;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;

@SuppressLint("SimpleDateFormat")
public class TrackEventEntity {
    private int EventType;
    private String Desc;//详细描述
    private String CurClsName;//当前页面
    private String FromClsName;//上一页面

    /**
     * Kept as formatted text, not a Date, so whatever serializes this object sends the string
     * unchanged.
     */
    private String Time;

    public TrackEventEntity(int eventType, String desc) {
        EventType = eventType;
        Desc = desc;
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateformat1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        SimpleDateFormat dateformat2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX");
        // Time is taken from the default time zone at construction and written as ISO 8601 to the
        // second, with a colon-separated UTC offset; setTime can overwrite it later.
        Time = dateformat2.format(calendar.getTime());
    }

    public String getCurClsName() {
        return CurClsName;
    }

    public String getDesc() {
        return Desc;
    }

    public int getEventType() {
        return EventType;
    }

    public String getFromClsName() {
        return FromClsName;
    }

    public String getTime() {
        return Time;
    }

    public void setCurClsName(String curClsName) {
        CurClsName = curClsName;
    }

    public void setDesc(String desc) {
        Desc = desc;
    }

    public void setEventType(int eventType) {
        EventType = eventType;
    }

    public void setFromClsName(String fromClsName) {
        FromClsName = fromClsName;
    }

    public void setTime(String time) {
        Time = time;
    }
}
