package com.base.app.core.model.entity.apply;

import java.io.Serializable;

/**
 * One row of an application's summary: title and value, with an optional day count and status
 * (a cancelled one is shown in gray). Written from its callers (AuthBriefEntity,
 * AuthOrderItemEntity, VettingOrderApplyEntity and the apply item views).
 */
public class MapApplyItemEntity implements Serializable {
    private String Title;
    private String Value;
    private int Day;
    private String Status;
    private boolean IsCancel;

    public MapApplyItemEntity(String title, String value) {
        this.Title = title;
        this.Value = value;
    }

    public String getTitle() {
        return Title;
    }

    public String getValue() {
        return Value;
    }

    public int getDay() {
        return Day;
    }

    public void setDay(int day) {
        Day = day;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public boolean isCancel() {
        return IsCancel;
    }

    public void setCancel(boolean cancel) {
        IsCancel = cancel;
    }
}
