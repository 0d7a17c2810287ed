/*
 * Holds a room's remark text: a leading description, a list of extra items and a flag saying
 * whether those items are shown. The list is returned as stored, so it may be null.
 */
package com.base.app.core.model.entity.hotel.other;

import java.util.List;

public class RoomRemarkInfoEntity {

    private String RemarkDescription;// 前置说明
    private boolean IsDisplayOtherItem;// 是否显示其他信息
    private List<String> RemarkItems;// 其他信息条目


    public String getRemarkDescription() {
        return RemarkDescription;
    }

    public List<String> getRemarkItems() {
        return RemarkItems;
    }

    public boolean isDisplayOtherItem() {
        return IsDisplayOtherItem;
    }

    public void setDisplayOtherItem(boolean displayOtherItem) {
        IsDisplayOtherItem = displayOtherItem;
    }

    public void setRemarkDescription(String remarkDescription) {
        RemarkDescription = remarkDescription;
    }

    public void setRemarkItems(List<String> remarkItems) {
        RemarkItems = remarkItems;
    }
}
